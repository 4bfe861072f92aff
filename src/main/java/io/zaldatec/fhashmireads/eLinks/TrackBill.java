/*
 * Builds an app form holding a single web viewer, and lets the Scheme runtime reach the form's
 * methods. The constructor wraps each method in a ModuleMethod whose selector number
 * TrackBillFrame maps back to the Java call. run(CallContext) sets up the form and global-variable
 * environments. When the runtime flag marks a REPL session, it applies form properties, the
 * Initialize handler and the web viewer at once. Otherwise it only records them in four lists,
 * which $define later replays in a fixed order: register events, create components, bind global
 * variables, force deferred thunks, run component init thunks, then call Initialize on each
 * component. Incoming events reach handlers bound in the form environment through dispatchEvent
 * and dispatchGenericEvent.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class TrackBill extends Form implements Runnable {
  /**
   * Static handle to the form; run() resets it to null and $define assigns this only after run()
   * returns.
   */
  public static TrackBill TrackBill;
  /**
   * These thunks are static but created in the constructor, so each new instance replaces them
   * with methods bound to its own frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod setupThunk = null;
  static ModuleMethod replWebViewerThunk = null;
  static ModuleMethod webViewerThunk = null;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final FString WEB_VIEWER_CLASS_NAME;
  static final FString WEB_VIEWER_CLASS_NAME_REPL;
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_TRACKBILL_INITIALIZE;
  static final SimpleSymbol SYM_HOME_URL;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_SHOW_STATUS_BAR;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
  static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;
  static final SimpleSymbol SYM_NUMBER;
  static final IntNum COLOR_PRIMARY_DARK;
  static final SimpleSymbol SYM_PRIMARY_COLOR_DARK;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_APP_ID;
  static final SimpleSymbol SYM_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_TRACKBILL;
  /**
   * Each ModuleMethod carries a selector number that TrackBillFrame switches on to reach the
   * matching method of this instance.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod TrackBill$Initialize;
  public Boolean $Stdebug$Mnform$St;
  public WebViewer Web_Viewer1;
  /**
   * Maps symbols to the form itself, its components and its event handlers; null until run()
   * executes, so only lookupInFormEnvironment tolerates a call before then.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * These lists are built by prepending, newest entry first; $define reverses the component,
   * global-variable and after-creation lists but walks the event list as stored.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Order matters: the environments and empty lists must exist before any addTo* call below
   * appends to them.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    // Runs the runtime module body so the REPL flag and the helpers read below are set before use.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_TRACKBILL));
    // Names the global-variable environment after the form symbol, giving "TrackBill-global-vars".
    Object[] nameParts = new Object[]{misc.symbol$To$String(SYM_TRACKBILL), "-global-vars"};
    FString globalVarsName = strings.stringAppend(nameParts);
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    TrackBill = null;
    this.form$Mnname$Mnsymbol = SYM_TRACKBILL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In REPL mode properties are set immediately and the last result goes to the consumer;
    // otherwise the same settings wait in a Promise until $define forces it after the components
    // exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_APP_NAME, "eLinks", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_PRIMARY_COLOR_DARK, COLOR_PRIMARY_DARK, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_TITLE, "TrackBill", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), $result);
    } else {
      // The Promise wraps selector 19, which runs setFormProperties when forced.
      this.addToFormDoAfterCreation(new Promise(setupThunk));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the handler under the symbol TrackBill$Initialize, so lookupHandler can find it by
      // that name.
      runtime.addToCurrentFormEnvironment(SYM_TRACKBILL_INITIALIZE, this.TrackBill$Initialize);
    } else {
      this.addToFormEnvironment(SYM_TRACKBILL_INITIALIZE, this.TrackBill$Initialize);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // REPL mode registers delegation with the runtime's current form right away; otherwise the
      // (TrackBill . Initialize) pair is queued and registered in $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "TrackBill", "Initialize");
    } else {
      this.addToEvents(SYM_TRACKBILL, SYM_INITIALIZE);
    }

    // Stays null until the component loop in $define stores the created viewer into this field by
    // name.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // REPL mode adds the viewer directly with init thunk 21; otherwise a four-part entry
      // (container, class name, field name, thunk 22) is queued for $define.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TRACKBILL, WEB_VIEWER_CLASS_NAME_REPL, SYM_WEB_VIEWER1, replWebViewerThunk), $result);
    } else {
      this.addToComponents(SYM_TRACKBILL, WEB_VIEWER_CLASS_NAME, SYM_WEB_VIEWER1, webViewerThunk);
    }

    runtime.initRuntime();
  }

  /**
   * Setup thunk reached through selector 19; it applies the same property list as the REPL branch
   * of run() and returns the result of the last setter.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_APP_NAME, "eLinks", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_PRIMARY_COLOR_DARK, COLOR_PRIMARY_DARK, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_TITLE, "TrackBill", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_TRACKBILL, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * Sets the current form first, so that the Web_Viewer1 lookup inside the property setter
   * resolves against this form.
   */
  public Object TrackBill$Initialize() {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "http://m.pifra.gov.pk/Token_Page#", SYM_TEXT);
  }

  /**
   * Init thunk used only in REPL mode (selector 21).
   */
  static Object setWebViewerHomeUrlForRepl() {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "http://m.pifra.gov.pk/Token_Page#", SYM_TEXT);
  }

  /**
   * Init thunk for the normal path (selector 22); $define calls it after every component exists
   * and the form properties are set.
   */
  static Object setWebViewerHomeUrl() {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "http://m.pifra.gov.pk/Token_Page#", SYM_TEXT);
  }

  /**
   * Throws NullPointerException when given null.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Has an empty body, so the messages that callers format are discarded.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * The message is formatted before the put and is built even though androidLogForm ignores it.
   */
  public void addToFormEnvironment(Symbol name, Object component) {
    Object[] formatArgs = new Object[]{"Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, component};
    this.androidLogForm(Format.formatToString(0, formatArgs));
    this.form$Mnenvironment.put(name, component);
  }

  /**
   * The one-argument form passes Boolean.FALSE as the default, so a name bound to FALSE cannot be
   * told apart from an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // A missing environment yields the default value
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this needs run() to have created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object component) {
    Object[] formatArgs = new Object[]{"Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, component};
    this.androidLogForm(Format.formatToString(0, formatArgs));
    this.global$Mnvar$Mnenvironment.put(name, component);
  }

  /**
   * Stores each event as a pair (component . event), which $define splits with car and cdr.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Entry layout is (container type name thunk); for example run() queues (TrackBill, the
   * WebViewer class name, Web_Viewer1, webViewerThunk).
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Stores (var thunk); $define later calls the thunk with no arguments and binds the result in
   * the global-variable environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is forwarded as a null string and not converted.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Calls getMessage on the error by name through the Scheme runtime. A YailRuntimeError supplies
   * its own error type as the alert title; anything else gets "Runtime Error".
   */
  public void processException(Object error) {
    try {
      Object message;
      RuntimeErrorAlert.alert(this, (message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, SYM_GET_MESSAGE))) == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError)error).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      if (this.lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = this.lookupHandler(componentName, eventName);

        try {
          // The event argument array becomes a Scheme list starting at index 0, and the handler
          // receives those elements as its arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          boolean isThisForm = this == component;
          // A permission failure inside the form's own PermissionNeeded handler is shown as an
          // error, not passed to PermissionDenied again.
          if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(exception);
          } else {
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
        } catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
        }
      }

      // Also reached after an exception has been handled, so a failed handler reports false.
      return false;
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object[] nameParts = new Object[]{"any$", this.getSimpleName(component), "$", eventName};
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
    Object handler = this.lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        boolean isThisForm = this == component;
        if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(exception);
        } else {
          this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        this.androidLogForm(exception.getMessage());
        exception.printStackTrace();
        this.processException(exception);
      }
    }

  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // A null component or event name is passed on as null, not as a string.
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run() evaluates anything.
      Language.setDefaults(Scheme.getInstance());

      try {
        // Only an Exception from run() is reported here, and creation continues; any other
        // Throwable goes to the outer catch and is rethrown.
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }

      // Assigned here because run() has just reset the static field to null.
      TrackBill = this;
      // Binding the form under TrackBill lets components whose container is TrackBill find this
      // form in the creation loop.
      this.addToFormEnvironment(SYM_TRACKBILL, this);
      LList events = this.events$Mnto$Mnregister;

      Pair eventPair;
      // A list cell that is not a Pair raises WrongType and not a bare ClassCastException; the
      // later loops below do the same.
      for (Object iter = events; iter != LList.Empty; iter = eventPair.getCdr()) {
        try {
          eventPair = (Pair)iter;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, iter);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }

      try {
        // Reversed into the order of the addToComponents calls; the same reversed list is reused
        // by the init and Initialize loops further down.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Added after run(), so after the reversal at the global-variables step it is bound last;
        // its thunk returns null.
        this.addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);

        // Create each component inside its container and store it in its field
        Pair componentPair;
        for (Object iter = components; iter != LList.Empty; iter = componentPair.getCdr()) {
          try {
            componentPair = (Pair)iter;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, iter);
          }

          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);

          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          Object container = this.lookupInFormEnvironment(containerSymbol);
          // Instantiates the component class named in the entry, passing its container object as
          // the constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new object in the field whose name matches the entry, such as Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          // The binding must be the same object, because dispatchEvent compares the environment
          // value to the event source by identity.
          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

        Pair varPair;
        for (Object iter = globalVars; iter != LList.Empty; iter = varPair.getCdr()) {
          try {
            varPair = (Pair)iter;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, iter);
          }

          Object varInfo = varPair.getCar();
          Object var = lists.car.apply1(varInfo);
          Object valueThunk = lists.cadr.apply1(varInfo);

          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }

          // Each value thunk runs exactly once, in the order the variables were queued.
          this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }

        Pair afterCreationPair;
        // Forces deferred setup such as the form-property Promise, oldest first, after components
        // and globals exist.
        for (Object iter = lists.reverse(this.form$Mndo$Mnafter$Mncreation); iter != LList.Empty; iter = afterCreationPair.getCdr()) {
          try {
            afterCreationPair = (Pair)iter;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, iter);
          }

          misc.force(afterCreationPair.getCar());
        }

        Pair initPair;
        for (Object iter = components; iter != LList.Empty; iter = initPair.getCdr()) {
          try {
            initPair = (Pair)iter;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, iter);
          }

          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Entries whose thunk is Boolean.FALSE are skipped; for Web_Viewer1 this runs
          // setWebViewerHomeUrl.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        Pair callPair;
        for (Object iter = components; iter != LList.Empty; iter = callPair.getCdr()) {
          try {
            callPair = (Pair)iter;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, iter);
          }

          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field by name and passes it to callInitialize,
          // after all init thunks have run.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }

        return;
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError raised while building components is shown to the user here; other
        // throwables reach the outer catch and are rethrown unchecked.
        this.processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins symbol names into one interned symbol; for example the symbols foo and bar give foobar.
   * A non-symbol argument raises WrongType reported against symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) {
    try {
      LList symbols = LList.makeList(argsArray, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;
      Object iter = symbols;
      while (iter != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)iter;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, iter);
        }

        iter = pair.getCdr();
        Object sym = pair.getCar();

        Symbol symbol;
        try {
          symbol = (Symbol)sym;
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, sym);
        }

        // Prepending reverses the names, so reverseInPlace restores the argument order before
        // joining.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }

      Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));

      CharSequence string;
      try {
        string = (CharSequence)joined;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, joined);
      }

      return misc.string$To$Symbol(string);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Value thunk for *the-null-value*, reached through selector 17.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Selector numbers given here must match the cases in TrackBillFrame's match and apply methods;
   * the thunks are created with a null name.
   */
  public TrackBill() {
    ModuleInfo.register(this);
    TrackBillFrame frame = new TrackBillFrame();
    frame.trackBill = this;
    SimpleSymbol symbol = SYM_GET_SIMPLE_NAME;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symbol, 4097);
    symbol = SYM_ANDROID_LOG_FORM;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, symbol, 4097);
    symbol = SYM_ADD_TO_FORM_ENVIRONMENT;
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symbol, 8194);
    symbol = SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symbol, 8193);
    symbol = SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, symbol, 4097);
    symbol = SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, symbol, 8194);
    symbol = SYM_ADD_TO_EVENTS;
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, symbol, 8194);
    symbol = SYM_ADD_TO_COMPONENTS;
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, symbol, 16388);
    symbol = SYM_ADD_TO_GLOBAL_VARS;
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, symbol, 8194);
    symbol = SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, symbol, 4097);
    symbol = SYM_SEND_ERROR;
    this.send$Mnerror = new ModuleMethod(frame, 12, symbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    symbol = SYM_DISPATCH_EVENT;
    this.dispatchEvent = new ModuleMethod(frame, 14, symbol, 16388);
    symbol = SYM_DISPATCH_GENERIC_EVENT;
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, symbol, 16388);
    symbol = SYM_LOOKUP_HANDLER;
    this.lookup$Mnhandler = new ModuleMethod(frame, 16, symbol, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, (Object)null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime8706085131368792349.scm:615");
    nullValueThunk = nullValueMethod;
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    setupThunk = new ModuleMethod(frame, 19, (Object)null, 0);
    symbol = SYM_TRACKBILL_INITIALIZE;
    this.TrackBill$Initialize = new ModuleMethod(frame, 20, symbol, 0);
    replWebViewerThunk = new ModuleMethod(frame, 21, (Object)null, 0);
    webViewerThunk = new ModuleMethod(frame, 22, (Object)null, 0);
  }

  @Override
  public void run() {
    // Swaps in VoidConsumer so values written by run(CallContext) are dropped, then hands any
    // failure and the saved consumer to ModuleBody.runCleanup.
    CallContext context = CallContext.getInstance();
    Consumer savedConsumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      this.run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, savedConsumer);
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave without wrapping; the RuntimeException
   * return type only allows callers to write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  static {
    try {
      // readResolve returns the interned symbol for the name, so these constants equal symbols of
      // the same name created elsewhere.
      SYM_LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
      SYM_SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
      // The REPL and normal paths use the same component class name.
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
      SYM_TRACKBILL_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("TrackBill$Initialize")).readResolve();
      SYM_HOME_URL = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol)(new SimpleSymbol("Web_Viewer1")).readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
      SYM_TITLE = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
      SYM_SHOW_STATUS_BAR = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
      SYM_BOOLEAN = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
      SYM_SHOW_OPTIONS_MENU = (SimpleSymbol)(new SimpleSymbol("ShowOptionsMenu")).readResolve();
      SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol)(new SimpleSymbol("ReceiveSharedText")).readResolve();
      SYM_NUMBER = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
      COLOR_PRIMARY_DARK = IntNum.make(new int[]{-10453621, 0});
      SYM_PRIMARY_COLOR_DARK = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
      SYM_APP_NAME = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
      SYM_TEXT = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
      SYM_APP_ID = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
      SYM_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
      SYM_TRACKBILL = (SimpleSymbol)(new SimpleSymbol("TrackBill")).readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
