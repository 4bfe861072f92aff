/*
 * Builds one screen holding two AdmobBanner components and a WebViewer, in two phases.
 * run(CallContext) resets the form's state. When runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is anything
 * but Boolean.FALSE (the REPL branch), it hands each property, component, handler and event
 * straight to the runtime. When that flag is FALSE, it only conses entries onto four lists, which
 * $define later reverses into declaration order to create components, bind globals, force queued
 * promises, run init thunks and call Initialize. Handlers live in form$Mnenvironment, where
 * dispatchEvent and dispatchGenericEvent find them by symbol, and PromotionFrame maps each
 * ModuleMethod's selector back to a method here.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.AdmobBanner;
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
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Runnable's run() is the entry point $define uses to execute run(CallContext) with its written
 * output discarded.
 */
public class Promotion extends Form implements Runnable {
  /**
   * $define fills these three fields by name through SlotSet and reads them back through SlotGet,
   * so each field name must stay equal to its component symbol, such as AD_MOB_BANNER1 for
   * AdMob_Banner1.
   */
  public AdmobBanner AdMob_Banner1;
  public AdmobBanner AdMob_Banner2;
  public WebViewer Web_Viewer1;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the form itself, each created component and each handler ModuleMethod;
   * dispatchEvent compares a component against its binding here before running a handler.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * The addTo methods fill these four lists newest-first, so $define reverses each one before
   * walking it; run resets all four to empty.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * run clears this field, and $define sets it to this instance only after run has returned.
   */
  public static Promotion Promotion;

  @Override
  public void $define() {
    try {
      // Makes Scheme the default Kawa language before run executes the setup code.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure inside run is logged and reported but does not stop $define, which carries on
        // with whatever the lists hold at that point.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // Assigned here rather than earlier because run sets this field back to null.
      Promotion = this;
      // Binding the form under PROMOTION lets the container lookup below resolve each component
      // whose container symbol is PROMOTION, which is all three here.
      addToFormEnvironment(PROMOTION, this);
      // Each entry is a pair (component symbol . event symbol) turned into two strings; for
      // example (AdMob_Banner2 . AdLoaded) registers "AdMob_Banner2" and "AdLoaded" for delegation
      // to this form. The list is walked newest-first, so Promotion/Initialize, which run queued
      // first, registers last.
      for (Object node = events$Mnto$Mnregister; node != LList.Empty; node = ((Pair) node).getCdr()) {
        Pair compDesc = (Pair) node;
        Object componentEventPair = compDesc.getCar();
        Object componentName = lists.car.apply1(componentEventPair);
        Object eventName = lists.cdr.apply1(componentEventPair);
        EventDispatcher.registerEventForDelegation(this,
            componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // run queues AdMob_Banner1, then Web_Viewer1, then AdMob_Banner2, so the list holds them
        // backwards; reversing restores that order, and a container must be in the form
        // environment before a child's lookup reaches it.
        LList correctOrderComponentsToCreate = (LList) lists.reverse(
            components$Mnto$Mncreate);
        // Queued here, after run, so the global loop below binds NULL_VALUE to whatever
        // nullValueThunk (selector 17, returnNull) gives.
        addToGlobalVars(NULL_VALUE, nullValueThunk);
        // call component constructors
        for (Object node = correctOrderComponentsToCreate; node != LList.Empty; node = ((Pair) node).getCdr()) {
          Pair compDesc = (Pair) node;
          Object component = compDesc.getCar();
          // The entry layout matches addToComponents: car is the container, cadr the type name,
          // caddr the component name and cadddr the init thunk.
          Object componentName = lists.caddr.apply1(component);
          Object componentConstructor = lists.cadddr.apply1(component);
          Object componentType = lists.cadr.apply1(component);
          Object container = lists.car.apply1(component);
          // An unbound container yields Boolean.FALSE, which is then passed to the constructor as
          // the container argument.
          Object containerObject = lookupInFormEnvironment(
              (Symbol) container);
          // Invoke.make instantiates the class named by the type string and passes the container
          // object as the constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, containerObject);
          // Both the field write and the environment binding are needed: Initialize below reads
          // the field, while dispatch and handlers look the component up in the environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName,
              componentObject);
        }
        // call global var constructors
        for (Object node = lists.reverse(global$Mnvars$Mnto$Mncreate); node != LList.Empty; node = ((Pair) node).getCdr()) {
          Pair compDesc = (Pair) node;
          Object component = compDesc.getCar();
          // Each entry is list2(name, thunk); the thunk is called with no arguments and its result
          // becomes the global's value.
          Object var = lists.car.apply1(component);
          Object constructor = lists.cadr.apply1(component);
          addToGlobalVarEnvironment((Symbol) var,
              Scheme.applyToArgs.apply1(constructor));
        }
        // force the promises queued to run after creation
        for (Object node = lists.reverse(form$Mndo$Mnafter$Mncreation); node != LList.Empty; node = ((Pair) node).getCdr()) {
          // In run's queued path this forces the promise around designPropertiesThunk, so the
          // screen's design properties are applied only after every component and global exists.
          misc.force(((Pair) node).getCar());
        }
        // apply init thunks of components
        for (Object node = correctOrderComponentsToCreate; node != LList.Empty; node = ((Pair) node).getCdr()) {
          Pair compDesc = (Pair) node;
          Object component = compDesc.getCar();
          Object componentName = lists.caddr.apply1(component);
          // The fourth element is the init thunk, for example banner1InitThunk, which
          // PromotionFrame maps to setBanner1AdUnitIdInit; Boolean.FALSE in that slot means there
          // is no init step.
          Object initialize = lists.cadddr.apply1(component);
          if (initialize != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initialize);
          }
        }
        // call Initialize of components
        for (Object node = correctOrderComponentsToCreate; node != LList.Empty; node = ((Pair) node).getCdr()) {
          Pair compDesc = (Pair) node;
          Object component = compDesc.getCar();
          Object componentName = lists.caddr.apply1(component);
          Object componentConstructor = lists.cadddr.apply1(component);
          // Initialize is called only after every component's init thunk has run, and the
          // component is read back from its field by name.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      }
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Each symbol names the ModuleMethod declared after it; the constructor builds those
   * ModuleMethods with a selector number that PromotionFrame switches on.
   */
  static final SimpleSymbol LOOKUP_HANDLER = makeSymbol("lookup-handler");
  public final ModuleMethod lookup$Mnhandler;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT = makeSymbol("dispatchGenericEvent");
  public final ModuleMethod dispatchGenericEvent;
  static final SimpleSymbol DISPATCH_EVENT = makeSymbol("dispatchEvent");
  public final ModuleMethod dispatchEvent;
  static final SimpleSymbol SEND_ERROR = makeSymbol("send-error");
  public final ModuleMethod send$Mnerror;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION = makeSymbol("add-to-form-do-after-creation");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS = makeSymbol("add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  static final SimpleSymbol ADD_TO_COMPONENTS = makeSymbol("add-to-components");
  public final ModuleMethod add$Mnto$Mncomponents;
  static final SimpleSymbol ADD_TO_EVENTS = makeSymbol("add-to-events");
  public final ModuleMethod add$Mnto$Mnevents;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT = makeSymbol("add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT = makeSymbol("is-bound-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT = makeSymbol("lookup-in-form-environment");
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT = makeSymbol("add-to-form-environment");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  static final SimpleSymbol ANDROID_LOG_FORM = makeSymbol("android-log-form");
  public final ModuleMethod android$Mnlog$Mnform;
  /**
   * Built with the plain string "process-exception" as its name instead of a symbol constant.
   */
  public final ModuleMethod process$Mnexception;
  static final SimpleSymbol GET_SIMPLE_NAME = makeSymbol("get-simple-name");
  public final ModuleMethod get$Mnsimple$Mnname;
  static final SimpleSymbol BANNER2_AD_LOADED = makeSymbol("AdMob_Banner2$AdLoaded");
  public final ModuleMethod AdMob_Banner2$AdLoaded;
  /**
   * Each component has one type string for addToComponents and one for the REPL branch, and both
   * name the same class.
   */
  static final FString BANNER2_TYPE = new FString("com.google.appinventor.components.runtime.AdmobBanner");
  /**
   * The thunk fields are static and start null; every Promotion constructor call assigns fresh
   * ModuleMethods, so run must follow construction or it queues null thunks.
   */
  static ModuleMethod banner2InitThunk = null;
  static final FString BANNER2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.AdmobBanner");
  static ModuleMethod banner2AdUnitIdThunk = null;
  static final FString WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
  static ModuleMethod webViewerInitThunk = null;
  static final FString WEB_VIEWER_REPL_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
  static ModuleMethod webViewerHomeUrlThunk = null;
  /**
   * Event symbol shared by both banners' addToEvents calls.
   */
  static final SimpleSymbol AD_LOADED = makeSymbol("AdLoaded");
  public final ModuleMethod AdMob_Banner1$AdLoaded;
  static final SimpleSymbol BANNER1_AD_LOADED = makeSymbol("AdMob_Banner1$AdLoaded");
  static final FString BANNER1_TYPE = new FString("com.google.appinventor.components.runtime.AdmobBanner");
  static ModuleMethod banner1InitThunk = null;
  static final SimpleSymbol AD_UNIT_ID = makeSymbol("AdUnitId");
  static final FString BANNER1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.AdmobBanner");
  static ModuleMethod banner1AdUnitIdThunk = null;
  static final SimpleSymbol INITIALIZE = makeSymbol("Initialize");
  public final ModuleMethod Promotion$Initialize;
  static final SimpleSymbol PROMOTION_INITIALIZE = makeSymbol("Promotion$Initialize");
  static final SimpleSymbol AD_MOB_BANNER2 = makeSymbol("AdMob_Banner2");
  static final SimpleSymbol LOAD_AD = makeSymbol("LoadAd");
  static final SimpleSymbol AD_MOB_BANNER1 = makeSymbol("AdMob_Banner1");
  static final SimpleSymbol HOME_URL = makeSymbol("HomeUrl");
  static final SimpleSymbol WEB_VIEWER1 = makeSymbol("Web_Viewer1");
  static final SimpleSymbol TITLE_VISIBLE = makeSymbol("TitleVisible");
  static final SimpleSymbol TITLE = makeSymbol("Title");
  static final SimpleSymbol SHOW_STATUS_BAR = makeSymbol("ShowStatusBar");
  /**
   * These type symbols are the coercion targets passed to setAndCoerceProperty$Ex.
   */
  static final SimpleSymbol BOOLEAN_TYPE = makeSymbol("boolean");
  static final SimpleSymbol SHOW_OPTIONS_MENU = makeSymbol("ShowOptionsMenu");
  static final SimpleSymbol RECEIVE_SHARED_TEXT = makeSymbol("ReceiveSharedText");
  static final SimpleSymbol NUMBER_TYPE = makeSymbol("number");
  // unsigned ARGB color value
  static final IntNum PRIMARY_COLOR_DARK_VALUE = IntNum.make(new int[] { -10453621, 0 });
  static final SimpleSymbol PRIMARY_COLOR_DARK = makeSymbol("PrimaryColorDark");
  static final SimpleSymbol APP_NAME = makeSymbol("AppName");
  static final SimpleSymbol TEXT_TYPE = makeSymbol("text");
  static final SimpleSymbol APP_ID = makeSymbol("AppId");
  /**
   * Selector 17; its result is what $define stores under NULL_VALUE.
   */
  static ModuleMethod nullValueThunk = null;
  static final SimpleSymbol NULL_VALUE = makeSymbol("*the-null-value*");
  /**
   * Selector 19; run wraps it in a Promise so that setDesignProperties runs when $define forces
   * it.
   */
  static ModuleMethod designPropertiesThunk = null;
  static final SimpleSymbol GET_MESSAGE = makeSymbol("getMessage");
  public final ModuleMethod $define;
  static final SimpleSymbol PROMOTION = makeSymbol("Promotion");

  /**
   * readResolve returns the canonical symbol for the name, so each constant matches any other
   * symbol interned under that name; failures are rethrown unchanged.
   */
  private static SimpleSymbol makeSymbol(String name) {
    try {
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Rebuilds all form state, then declares in this order the design properties, the Initialize
   * handler, AdMob_Banner1 with its AdLoaded handler, Web_Viewer1, and AdMob_Banner2 with its
   * AdLoaded handler; $define restores that same order when it creates them.
   */
  public final void run(final CallContext $ctx) {
	runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from the form symbol, the second as "Promotion-global-vars".
    form$Mnenvironment = Environment.make(kawa.lib.misc.symbol$To$String(PROMOTION));
    FString globalVarsName = kawa.lib.strings.stringAppend(new Object[] { kawa.lib.misc.symbol$To$String(PROMOTION), "-global-vars" });
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Promotion = null;
    form$Mnname$Mnsymbol = PROMOTION;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // The REPL branch sets the properties at once and writes the last result to the call's
    // consumer; otherwise the same eight sets, held in setDesignProperties, are deferred as a
    // promise for $define to force.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(PROMOTION, APP_ID, "0000000000000000", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, APP_NAME, "eLinks", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, RECEIVE_SHARED_TEXT, "none", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(PROMOTION, TITLE, "Promotion", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(PROMOTION, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), $ctx.consumer);
    } else {
      addToFormDoAfterCreation(new Promise(designPropertiesThunk));
    }
    // The handler is bound under PROMOTION_INITIALIZE and the event is registered as
    // "Promotion"/"Initialize"; dispatchEvent finds the handler only if makeFullEventName builds
    // that symbol's name from those two strings.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(PROMOTION_INITIALIZE, Promotion$Initialize);
    } else {
      addToFormEnvironment(PROMOTION_INITIALIZE, Promotion$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Promotion", "Initialize");
    } else {
      // $define registers the queued pairs for delegation.
      addToEvents(PROMOTION, INITIALIZE);
    }
    // The REPL branch passes banner1AdUnitIdThunk (selector 21) while the queued branch passes
    // banner1InitThunk (selector 22); both set the same AdUnitId.
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(PROMOTION, BANNER1_REPL_TYPE, AD_MOB_BANNER1, banner1AdUnitIdThunk), $ctx.consumer);
    } else {
      addToComponents(PROMOTION, BANNER1_TYPE, AD_MOB_BANNER1, banner1InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BANNER1_AD_LOADED, AdMob_Banner1$AdLoaded);
    } else {
      addToFormEnvironment(BANNER1_AD_LOADED, AdMob_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    } else {
      addToEvents(AD_MOB_BANNER1, AD_LOADED);
    }
    // As with the banners, the two branches pass different thunks, selectors 24 and 25, and both
    // set the same HomeUrl.
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(PROMOTION, WEB_VIEWER_REPL_TYPE, WEB_VIEWER1, webViewerHomeUrlThunk), $ctx.consumer);
    } else {
      addToComponents(PROMOTION, WEB_VIEWER_TYPE, WEB_VIEWER1, webViewerInitThunk);
    }
    // Selectors 26 and 27 here, both setting AdMob_Banner2's AdUnitId.
    AdMob_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(PROMOTION, BANNER2_REPL_TYPE, AD_MOB_BANNER2, banner2AdUnitIdThunk), $ctx.consumer);
    } else {
      addToComponents(PROMOTION, BANNER2_TYPE, AD_MOB_BANNER2, banner2InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BANNER2_AD_LOADED, AdMob_Banner2$AdLoaded);
    } else {
      addToFormEnvironment(BANNER2_AD_LOADED, AdMob_Banner2$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
    } else {
      addToEvents(AD_MOB_BANNER2, AD_LOADED);
    }
    // Called last, after every declaration has reached either the runtime or the queues.
    runtime.initRuntime();
  }
  
  /**
   * Returns the result of the last property set. It is reached through designPropertiesThunk and
   * repeats what run's REPL branch sets directly.
   */
  static Object setDesignProperties() {
    runtime.setAndCoerceProperty$Ex(PROMOTION, APP_ID, "0000000000000000", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, APP_NAME, "eLinks", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, RECEIVE_SHARED_TEXT, "none", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(PROMOTION, TITLE, "Promotion", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(PROMOTION, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  /**
   * Handler for the form's Initialize event: sets the web viewer's HomeUrl, then asks each banner
   * to load an ad, and returns the result of the second LoadAd call. setThisForm comes first here
   * and in both AdLoaded handlers.
   */
  public Object Promotion$Initialize() {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://schools.punjab.gov.pk/2011", TEXT_TYPE);
    runtime.callComponentMethod(AD_MOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(AD_MOB_BANNER2, LOAD_AD, LList.Empty, LList.Empty);
  }

    /**
     * Selector 21, passed in the REPL branch of run.
     */
    static Object setBanner1AdUnitId() {
    return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
  }

    /**
     * Selector 22, the init thunk queued for $define; it sets the same value as
     * setBanner1AdUnitId.
     */
    static
  Object setBanner1AdUnitIdInit() {
        return runtime.setAndCoerceProperty$Ex(
            AD_MOB_BANNER1, AD_UNIT_ID,
            "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
    }
  
  /**
   * Each time AdMob_Banner1 raises AdLoaded, this calls LoadAd on that same banner again.
   */
  public Object AdMob_Banner1$AdLoaded() {
    runtime.setThisForm();
    return runtime.callComponentMethod(AD_MOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
  }
  
  /**
   * Selector 24, passed in the REPL branch of run.
   */
  static Object setWebViewerHomeUrl() {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://schools.punjab.gov.pk/2011", TEXT_TYPE);
  }

  /**
   * Selector 25, the init thunk that $define applies.
   */
  static
  Object setWebViewerHomeUrlInit() {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL,
            "https://schools.punjab.gov.pk/2011",
            TEXT_TYPE);
    }
  
  /**
   * Selector 26, passed in the REPL branch of run.
   */
  static Object setBanner2AdUnitId() {
    return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
  }

    /**
     * Selector 27, the init thunk that $define applies.
     */
    static
  Object setBanner2AdUnitIdInit() {
        return runtime.setAndCoerceProperty$Ex(
            AD_MOB_BANNER2, AD_UNIT_ID,
            "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
    }
  
  /**
   * Same as the AdMob_Banner1 handler, applied to AdMob_Banner2.
   */
  public Object AdMob_Banner2$AdLoaded() {
    runtime.setThisForm();
    return runtime.callComponentMethod(AD_MOB_BANNER2, LOAD_AD, LList.Empty, LList.Empty);
  }
  
  /**
   * Gives the class name that dispatchGenericEvent puts into a handler symbol, e.g. "WebViewer"
   * for a WebViewer component; a null object throws NullPointerException.
   */
  public String getSimpleName(final Object object) {
    return object.getClass().getSimpleName();
  }
  
  public void androidLogForm(final Object message) {
  }
  
  /**
   * The log text is formatted before the put, and a second put with the same symbol replaces the
   * earlier value.
   */
  public void addToFormEnvironment(final Symbol symbol, final Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value }));
    form$Mnenvironment.put(symbol, value);
  }
  
  /**
   * Returns notFound both when the environment does not exist yet and when the symbol is unbound,
   * so a caller cannot tell those two cases apart.
   */
  public Object lookupInFormEnvironment(final Symbol symbol, final Object notFound) {
    // The null check guards the isBound call against an environment that does not exist yet.
    if (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) {
      return form$Mnenvironment.get(symbol);
    }
    return notFound;
  }
  
  /**
   * Defaults to Boolean.FALSE, which is why callers test results against Boolean.FALSE rather than
   * null.
   */
  public Object lookupInFormEnvironment(final Symbol symbol) {
    return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  /**
   * Dereferences form$Mnenvironment without a null check, so it needs run to have created the
   * environment.
   */
  public boolean isBoundInFormEnvironment(final Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }
  
  /**
   * Same pattern as addToFormEnvironment, but for global$Mnvar$Mnenvironment, which $define fills
   * from the queued global entries.
   */
  public void addToGlobalVarEnvironment(final Symbol symbol, final Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value }));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }
  
  /**
   * Body of nullValueThunk.
   */
  static Object returnNull() {
    return null;
  }
  
  /**
   * Prepends (component . event); after run's queued path the list is ((AdMob_Banner2 . AdLoaded)
   * (AdMob_Banner1 . AdLoaded) (Promotion . Initialize)).
   */
  public void addToEvents(final Object component, final Object event) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }
  
  /**
   * $define reads this four-element layout back with car, cadr, caddr and cadddr, so the argument
   * order must not change.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }
  
  /**
   * Prepends (name thunk); $define later calls the thunk to get the global's value.
   */
  public void addToGlobalVars(final Object name, final Object thunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Prepends any object; $define forces each one in queue order, after the globals are bound.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Passes the error's string form to RetValManager, or null when the error is null.
   */
  public void sendError(final Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
  }

    /**
     * Reads the message by calling getMessage through Kawa's named-part lookup, then shows an
     * alert labelled with the YailRuntimeError error type, or "Runtime Error" for any other
     * throwable. Anything thrown while doing this is rethrown unchanged.
     */
    public void processException(Object ex) {
      try {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Returns true only when a handler ran without throwing. An unbound component name also
     * unregisters the event, so later events stop coming here; a name bound to a different object
     * returns false but stays registered.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName,
                                 String eventName, Object args[]) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        Object handler;

        if (!this.isBoundInFormEnvironment(componentSymbol)) {
             // The component is not bound in this form, so stop delegating its events here
             EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
             return false;
        }
        if (this.lookupInFormEnvironment(componentSymbol) != component) {
            return false;
        }

        // lookupHandler returns Boolean.FALSE when no handler symbol is bound.
        handler = lookupHandler(componentName, eventName);
        try {
            Scheme.apply.apply2(
                    handler,
                    LList.makeList(args, 0));
        } catch (PermissionException e) {
            e.printStackTrace();
            // A PermissionException from the form's own PermissionNeeded event is reported as an
            // error; from any other event it is turned into a PermissionDenied event that names
            // the missing permission.
            if (component == this && IsEqual.apply(eventName, "PermissionNeeded"))
                processException(e);
            else
                PermissionDenied(component, eventName, e.getPermissionNeeded());
            return false;
        } catch (Throwable ex) {
            androidLogForm(ex.getMessage());
            ex.printStackTrace();
            processException(ex);
            return false;
        }
        return true;
    }
    
    /**
     * Builds the handler symbol from the component's simple class name, e.g.
     * "any$WebViewer$PageLoaded" for a WebViewer's PageLoaded event, and runs nothing if that
     * symbol has no binding. The handler receives the component, then notAlreadyHandled as
     * Boolean.TRUE or Boolean.FALSE, then the event arguments.
     */
    @Override
    public void dispatchGenericEvent(final Component componentObject, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
      final Object handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(componentObject), "$", eventName }));
      final Object handler = this.lookupInFormEnvironment((Symbol)handler$Mnsymbol);
      if (handler != Boolean.FALSE) {
        try {
          Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons((notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE), LList.makeList(args, 0))));
        }
        catch (PermissionException ex) {
          ex.printStackTrace();
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(ex);
          }
          else {
            this.PermissionDenied(componentObject, eventName, ex.getPermissionNeeded());
          }
        }
        catch (Throwable ex2) {
          this.androidLogForm(ex2.getMessage());
          ex2.printStackTrace();
          this.processException(ex2);
        }
        return;
      }
      return;
    }
    /**
     * Converts both names to strings, keeping nulls as null, and looks up the symbol that
     * makeFullEventName builds from them, so an unbound name gives Boolean.FALSE.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }
    /**
     * All ModuleMethods share one PromotionFrame whose form field points back here, and each
     * selector number must match a case in PromotionFrame's apply and match methods.
     */
    public Promotion() {
      ModuleInfo.register((Object)this);
      final PromotionFrame closureEnv;
      closureEnv = new PromotionFrame();
      closureEnv.form = this;
      this.lookup$Mnhandler = new ModuleMethod((ModuleBody)closureEnv, 16, LOOKUP_HANDLER, 8194);
      this.dispatchGenericEvent = new ModuleMethod((ModuleBody)closureEnv, 15, DISPATCH_GENERIC_EVENT, 16388);
      this.dispatchEvent = new ModuleMethod((ModuleBody)closureEnv, 14, DISPATCH_EVENT, 16388);
      this.send$Mnerror = new ModuleMethod((ModuleBody)closureEnv, 12, SEND_ERROR, 4097);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod((ModuleBody)closureEnv, 11, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod((ModuleBody)closureEnv, 10, ADD_TO_GLOBAL_VARS, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod((ModuleBody)closureEnv, 9, ADD_TO_COMPONENTS, 16388);
      this.add$Mnto$Mnevents = new ModuleMethod((ModuleBody)closureEnv, 8, ADD_TO_EVENTS, 8194);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod((ModuleBody)closureEnv, 7, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod((ModuleBody)closureEnv, 6, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod((ModuleBody)closureEnv, 4, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod((ModuleBody)closureEnv, 3, ADD_TO_FORM_ENVIRONMENT, 8194);
      this.android$Mnlog$Mnform = new ModuleMethod((ModuleBody)closureEnv, 2, ANDROID_LOG_FORM, 4097);
      this.process$Mnexception = new ModuleMethod((ModuleBody)closureEnv, 13, "process-exception", 4097);
      this.get$Mnsimple$Mnname = new ModuleMethod((ModuleBody)closureEnv, 1, GET_SIMPLE_NAME, 4097);

        // Selector 17, used as nullValueThunk.
        final ModuleMethod moduleMethod = new ModuleMethod((ModuleBody) closureEnv, 17, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime8706085131368792349.scm:615");
        nullValueThunk = moduleMethod;

        // Selectors 18 to 28 take no arguments; the static thunks assigned here replace those of
        // any earlier instance.
        this.$define = new ModuleMethod((ModuleBody) closureEnv, 18, "$define", 0);
        designPropertiesThunk = new ModuleMethod((ModuleBody) closureEnv, 19, null, 0);
        this.Promotion$Initialize = new ModuleMethod((ModuleBody) closureEnv, 20, PROMOTION_INITIALIZE, 0);
        banner1AdUnitIdThunk = new ModuleMethod((ModuleBody) closureEnv, 21, null, 0);
        banner1InitThunk = new ModuleMethod((ModuleBody) closureEnv, 22, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod((ModuleBody) closureEnv, 23, BANNER1_AD_LOADED, 0);
        webViewerHomeUrlThunk = new ModuleMethod((ModuleBody) closureEnv, 24, null, 0);
        webViewerInitThunk = new ModuleMethod((ModuleBody) closureEnv, 25, null, 0);
        banner2AdUnitIdThunk = new ModuleMethod((ModuleBody) closureEnv, 26, null, 0);
        banner2InitThunk = new ModuleMethod((ModuleBody) closureEnv, 27, null, 0);
        this.AdMob_Banner2$AdLoaded = new ModuleMethod((ModuleBody) closureEnv, 28, BANNER2_AD_LOADED, 0);
    }

  /**
   * Swaps in VoidConsumer so that values written by run(CallContext) are dropped, records any
   * throwable instead of letting it escape, and hands that error and the saved consumer to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(instance);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }

  /**
   * Joins the names of its symbol arguments into one symbol; for example, symbols Promotion and
   * $Initialize give Promotion$Initialize. Names are prepended and then reversed in place to
   * restore argument order; a non-symbol argument makes the cast fail, and that throwable is
   * rethrown unchanged.
   */
  public static SimpleSymbol symbolAppend(final Object... array) {
    try {
      LList names = LList.Empty;
      Object node = LList.makeList(array, 0);
      while (node != LList.Empty) {
        Pair pair = (Pair) node;
        node = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(kawa.lib.strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
