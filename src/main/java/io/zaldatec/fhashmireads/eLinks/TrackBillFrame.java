/*
 * Routes calls on TrackBill's ModuleMethods by selector number. matchN checks the argument count
 * and types and stores the arguments in the CallContext; applyN casts them and calls the matching
 * TrackBill method or static thunk. Selectors not handled here fall through to ModuleBody.
 * trackBill is set by the TrackBill constructor and must be set before any instance selector is
 * applied.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class TrackBillFrame extends ModuleBody {
  /**
   * Back-reference assigned by the TrackBill constructor right after the frame is created.
   */
  TrackBill trackBill;

  /**
   * Accepts only the zero-argument selectors 17 to 22; setting proc and pc to 0 records that
   * apply0 should run the call.
   */
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
      case 17:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
    }
  }

  /**
   * Maps each selector to one action: 17 gives the null value, 18 runs $define, 19 sets form
   * properties, 20 runs the Initialize handler, and 21 and 22 set the viewer's home URL; $define's
   * void result becomes Values.empty.
   */
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 17:
        return TrackBill.nullValue();
      case 18:
        this.trackBill.$define();
        return Values.empty;
      case 19:
        return TrackBill.setFormProperties();
      case 20:
        return this.trackBill.TrackBill$Initialize();
      case 21:
        return TrackBill.setWebViewerHomeUrlForRepl();
      case 22:
        return TrackBill.setWebViewerHomeUrl();
      default:
        return super.apply0(method);
    }
  }

  /**
   * Selectors 4 and 6 need a Symbol; a mismatch returns a negative code without storing the
   * argument.
   */
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    switch (proc.selector) {
      case 1:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 2:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 4:
        if (!(value1 instanceof Symbol)) return -786431;
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 6:
        if (!(value1 instanceof Symbol)) return -786431;
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 13:
        // Selector 13 is accepted only for a Throwable argument.
        if (!(value1 instanceof Throwable)) return -786431;
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      default:
        return super.match1(proc, value1, context);
    }
  }

  /**
   * Selector 4 is accepted here with two arguments and in match1 with one, where the default
   * becomes Boolean.FALSE; selectors 3, 4 and 7 need a Symbol first argument.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    switch (proc.selector) {
      case 3:
        if (!(value1 instanceof Symbol)) return -786431;
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 4:
        if (!(value1 instanceof Symbol)) return -786431;
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 7:
        if (!(value1 instanceof Symbol)) return -786431;
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 16:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      default:
        return super.match2(proc, value1, value2, context);
    }
  }

  /**
   * Each failing argument position returns its own code, one higher per later position, from
   * -786431 for the first to -786428 for the fourth.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    switch (proc.selector) {
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 14:
        if (!(value1 instanceof Component)) return -786431;
        context.value1 = value1;
        if (!(value2 instanceof String)) return -786430;
        context.value2 = value2;
        if (!(value3 instanceof String)) return -786429;
        context.value3 = value3;
        if (!(value4 instanceof Object[])) return -786428;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 15:
        if (!(value1 instanceof Component)) return -786431;
        context.value1 = value1;
        if (!(value2 instanceof String)) return -786430;
        context.value2 = value2;
        // Selector 15 does not type-check its third and fourth arguments here; apply4 casts them
        // later.
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      default:
        return super.match4(proc, value1, value2, value3, value4, context);
    }
  }

  /**
   * Casts again, raising WrongType that names the Scheme procedure and argument 1; void methods
   * return Values.empty and booleans become Boolean.TRUE or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod method, Object arg) {
    try {
      switch (method.selector) {
        case 1:
          return this.trackBill.getSimpleName(arg);
        case 2:
          this.trackBill.androidLogForm(arg);
          return Values.empty;
        case 4:
          TrackBill lookupForm = this.trackBill;
          Symbol lookupSymbol;
          try {
            lookupSymbol = (Symbol)arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
          }

          return lookupForm.lookupInFormEnvironment(lookupSymbol);
        case 6:
          TrackBill boundForm = this.trackBill;

          Symbol boundSymbol;
          try {
            boundSymbol = (Symbol)arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
          }

          return boundForm.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
        case 11:
          this.trackBill.addToFormDoAfterCreation(arg);
          return Values.empty;
        case 12:
          this.trackBill.sendError(arg);
          return Values.empty;
        case 13:
          this.trackBill.processException(arg);
          return Values.empty;
        default:
          return super.apply1(method, arg);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Argument 1 must be a Symbol for selectors 3, 4 and 7; argument 2 passes through unchecked as
   * the value or default.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    try {
      TrackBill form;
      Symbol symbol;
      switch (method.selector) {
        case 3:
          form = this.trackBill;

          try {
            symbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }

          form.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        case 4:
          form = this.trackBill;

          try {
            symbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }

          return form.lookupInFormEnvironment(symbol, arg2);
        case 7:
          form = this.trackBill;

          try {
            symbol = (Symbol)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }

          form.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        case 8:
          this.trackBill.addToEvents(arg1, arg2);
          return Values.empty;
        case 10:
          this.trackBill.addToGlobalVars(arg1, arg2);
          return Values.empty;
        case 16:
          return this.trackBill.lookupHandler(arg1, arg2);
        default:
          return super.apply2(method, arg1, arg2);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Selector 9 forwards all four arguments unchecked; 14 and 15 cast each argument and report the
   * failing position in WrongType.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      TrackBill form;
      Component component;
      String componentName;
      String eventName;
      Object[] args;
      switch (method.selector) {
        case 9:
          this.trackBill.addToComponents(arg1, arg2, arg3, arg4);
          return Values.empty;
        case 14:
          form = this.trackBill;

          try {
            component = (Component)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }

          try {
            componentName = (String)arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }

          try {
            eventName = (String)arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }

          try {
            args = (Object[])arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }

          return form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        case 15:
          form = this.trackBill;

          try {
            component = (Component)arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }

          try {
            eventName = (String)arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }

          boolean notAlreadyHandled;
          try {
            // Any value other than Boolean.FALSE counts as true, so 0 or an empty list gives true.
            notAlreadyHandled = arg3 != Boolean.FALSE;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
          }

          try {
            args = (Object[])arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }

          form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
        default:
          return super.apply4(method, arg1, arg2, arg3, arg4);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The same unchecked-rethrow helper as in TrackBill, so the apply methods can pass on any
   * Throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
