/*
 * Maps Kawa procedure calls onto GetApp. Each ModuleMethod made in the GetApp constructor carries
 * a selector number. match0 through match4 check the argument types and store the arguments in the
 * CallContext. apply0 through apply4 switch on the same number, cast the arguments and call the
 * owning instance or a static GetApp method. Void methods return Values.empty. Unknown selectors
 * fall through to the ModuleBody defaults.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class GetAppFrame extends ModuleBody {
  /**
   * Set by the GetApp constructor immediately after construction, before any ModuleMethod can be
   * invoked; instance selectors use it.
   */
  GetApp owner;

  @Override
  public Object apply0(ModuleMethod proc) throws Throwable {
    switch (proc.selector) {
      case 17: 
        return GetApp.emptyThunk();
      case 18:
        // $define returns nothing, so Values.empty stands for the empty result.
        owner.$define();
        return Values.empty;
      case 19:
        return GetApp.setGetAppProperties();
      case 20:
        return owner.GetApp$Initialize();
      case 21:
        return GetApp.setVerticalScrollLayout();
      case 22:
        return GetApp.setVerticalScrollLayoutElse();
      case 23:
        return GetApp.setAdMobBanner();
      case 24:
        return GetApp.setAdMobBannerElse();
      case 25: 
        return GetApp.setTextBox1();
      case 26:
        return GetApp.setTextBox1Else();
      case 27:
        return GetApp.setTextBox2();
      case 28:
        return GetApp.setTextBox2Else();
      case 29: 
        return GetApp.setButton1();
      case 30:
        return GetApp.setButton1Else();
      case 31:
        return owner.Button1$Click();
    }
    // Any other selector goes to the ModuleBody default, which handles the call as not defined
    // here.
    return super.apply0(proc);
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    switch (proc.selector) {
      case 1: 
        return owner.getSimpleName(arg1);
      case 2:
        owner.androidLogForm(arg1);
        return Values.empty;
      // With one argument, selector 4 looks up with Boolean.FALSE as the not-found value.
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return owner.lookupInFormEnvironment(symbol);
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The Java boolean is boxed back to the Scheme truth values TRUE and FALSE.
        return owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11: 
        owner.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12: 
        owner.sendError(arg1);
        return Values.empty;
      case 13: 
        owner.processException(arg1);
        return Values.empty;
      case 32:
        // Passes the activity result to the handler unchanged.
        return owner.Activity_Starter1$AfterActivity(arg1);
    }
    return super.apply1(proc, arg1);
  }

  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    switch (proc.selector) {
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        owner.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        // The caller's second argument becomes the not-found value.
        return owner.lookupInFormEnvironment(symbol, arg2);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        owner.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8: 
        owner.addToEvents(arg1, arg2);
        return Values.empty;
      case 10: 
        owner.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16:
        return owner.lookupHandler(arg1, arg2);
    }
    return super.apply2(proc, arg1, arg2);
  }

  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (proc.selector) {
      case 9:
        owner.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14: {
        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean is boxed back to the Scheme values TRUE and FALSE.
        return owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15: {
        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try {
          eventName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Any value other than Boolean.FALSE counts as true, null included.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
    }
    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  @Override
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 17: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 18: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 19: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 20: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 21: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 22: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 23: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 24: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 25: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 26: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 27: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 28: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 29: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 30: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    case 31: 
      ctx.proc = proc;
      ctx.pc = 0; return 0;
    }
    return super.match0(proc, ctx);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 1: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 2: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 6: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 11: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 12: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 13: 
      // Selector 13 requires a Throwable here, although processException itself takes any Object.
      if (!(arg1 instanceof Throwable)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    case 32: 
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1; return 0;
    }
    return super.match1(proc, arg1, ctx);
  }

  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 3: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    case 7: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    case 8: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    case 10: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    case 16: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2; return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }

  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 9: 
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4; return 0;
    case 14: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      ctx.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      ctx.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4; return 0;
    // Selector 15 checks only the first two arguments here. arg4 is cast in apply4, where a
    // mismatch becomes a WrongType error.
    case 15: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4; return 0;
    }
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }
}
