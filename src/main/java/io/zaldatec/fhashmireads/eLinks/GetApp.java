/*
 * Builds one App Inventor screen on the Kawa Scheme runtime: a scrolling column holding an ad
 * banner, a subject box, a message box and a send button, plus a notifier, a sharing component and
 * an activity starter. The button's handler turns the two boxes into a mailto URI and starts a
 * VIEW activity. When that activity returns, the handler clears both boxes and shows an alert.
 * run(CallContext) first resets shared state. Then, in the REPL, it applies each property and
 * component at once; otherwise it queues components, events, globals and deferred thunks into list
 * fields. $define replays those lists in a fixed order. GetAppFrame routes every ModuleMethod call
 * by selector number back to these methods.
 */
package io.zaldatec.fhashmireads.eLinks;

import android.net.Uri;
import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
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
import gnu.lists.PairWithPosition;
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

/**
 * The GetApp screen: lets the user write a subject and a message and send them as an e-mail.
 */
public class GetApp extends Form implements Runnable {
  /**
   * Symbols naming runtime procedures, component names, property names and type tags; they are
   * used as environment keys and as arguments to the runtime's property and method calls.
   */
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

  static final SimpleSymbol SYM_AFTER_ACTIVITY;

  static final SimpleSymbol SYM_ACTIVITY_STARTER1_AFTER_ACTIVITY;

  static final SimpleSymbol SYM_TEXT_TYPE;

  /**
   * Source-position list passed with the ShowAlert call; it holds one "text" entry for its single
   * message argument.
   */
  static final PairWithPosition SHOW_ALERT_SOURCE;

  static final SimpleSymbol SYM_SHOW_ALERT;

  static final FString CLASS_ACTIVITY_STARTER;

  static final FString CLASS_ACTIVITY_STARTER_REPL;

  static final FString CLASS_SHARING;

  static final SimpleSymbol SYM_SHARING1;

  static final FString CLASS_SHARING_REPL;

  static final FString CLASS_NOTIFIER;

  static final SimpleSymbol SYM_NOTIFIER1;

  static final FString CLASS_NOTIFIER_REPL;

  static final SimpleSymbol SYM_CLICK;

  static final SimpleSymbol SYM_BUTTON1_CLICK;

  static final SimpleSymbol SYM_START_ACTIVITY;

  /**
   * Source-position list for the "join" call in Button1$Click; it holds seven "text" entries, one
   * per joined piece.
   */
  static final PairWithPosition JOIN_ARGUMENTS_SOURCE;

  static final SimpleSymbol SYM_DATA_URI;

  static final SimpleSymbol SYM_ACTION;

  static final SimpleSymbol SYM_ACTIVITY_STARTER1;

  static final FString CLASS_BUTTON;

  static final SimpleSymbol SYM_TEXT_PROPERTY;

  static final IntNum BUTTON1_WIDTH;

  static final SimpleSymbol SYM_FONT_BOLD;

  static final IntNum BUTTON1_BACKGROUND_COLOR;

  static final SimpleSymbol SYM_BUTTON1;

  static final FString CLASS_BUTTON_REPL;

  static final FString CLASS_TEXT_BOX_2;

  static final IntNum TEXT_BOX2_HINT_COLOR;

  static final IntNum TEXT_BOX2_WIDTH;

  static final IntNum TEXT_BOX2_BACKGROUND_COLOR;

  static final SimpleSymbol SYM_TEXT_BOX2;

  static final FString CLASS_TEXT_BOX_REPL_2;

  static final FString CLASS_TEXT_BOX_1;

  static final SimpleSymbol SYM_MULTI_LINE;

  static final IntNum TEXT_BOX1_HINT_COLOR;

  static final SimpleSymbol SYM_HINT_COLOR;

  static final SimpleSymbol SYM_HINT;

  static final IntNum TEXT_BOX1_WIDTH;

  static final IntNum TEXT_BOX1_BACKGROUND_COLOR;

  static final SimpleSymbol SYM_BACKGROUND_COLOR;

  static final SimpleSymbol SYM_TEXT_BOX1;

  static final FString CLASS_TEXT_BOX_REPL_1;

  static final FString CLASS_ADMOB_BANNER;

  static final SimpleSymbol SYM_AD_UNIT_ID;

  static final SimpleSymbol SYM_ADMOB_BANNER1;

  static final FString CLASS_ADMOB_BANNER_REPL;

  static final FString CLASS_VERTICAL_SCROLL_ARRANGEMENT;

  static final SimpleSymbol SYM_WIDTH;

  static final IntNum INT_NEG_2;

  static final SimpleSymbol SYM_HEIGHT;

  static final IntNum INT_3;

  static final SimpleSymbol SYM_ALIGN_HORIZONTAL;

  static final SimpleSymbol SYM_VERTICAL_SCROLL_ARRANGEMENT1;

  static final FString CLASS_VERTICAL_SCROLL_ARRANGEMENT_REPL;

  static final SimpleSymbol SYM_INITIALIZE;

  static final SimpleSymbol SYM_GET_APP_INITIALIZE;

  static final SimpleSymbol SYM_TITLE_BAR_SUBTITLE;

  static final SimpleSymbol SYM_TITLE;

  static final SimpleSymbol SYM_BOOLEAN;

  static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;

  static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;

  static final SimpleSymbol SYM_NUMBER;

  static final IntNum PRIMARY_COLOR_DARK_VALUE;

  static final SimpleSymbol SYM_PRIMARY_COLOR_DARK;

  static final SimpleSymbol SYM_APP_NAME;

  static final SimpleSymbol SYM_APP_ID;

  static final SimpleSymbol SYM_NULL_VALUE;

  static final SimpleSymbol SYM_GET_MESSAGE;

  static final SimpleSymbol SYM_GET_APP;

  static {
    try {
      // readResolve swaps each freshly built symbol for the shared instance with the same name, so
      // that these fields match symbols made elsewhere from the same string.
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      SYM_AFTER_ACTIVITY = (SimpleSymbol) new SimpleSymbol("AfterActivity").readResolve();
      SYM_ACTIVITY_STARTER1_AFTER_ACTIVITY = (SimpleSymbol) new SimpleSymbol("Activity_Starter1$AfterActivity").readResolve();
      SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Each entry of these position lists pairs the "text" type symbol with a file name and
      // position, and the list is threaded through LList.Empty as its tail.
      SHOW_ALERT_SOURCE = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty, "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 418004);
      SYM_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
      CLASS_ACTIVITY_STARTER = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      CLASS_ACTIVITY_STARTER_REPL = new FString("com.google.appinventor.components.runtime.ActivityStarter");
      CLASS_SHARING = new FString("com.google.appinventor.components.runtime.Sharing");
      SYM_SHARING1 = (SimpleSymbol) new SimpleSymbol("Sharing1").readResolve();
      CLASS_SHARING_REPL = new FString("com.google.appinventor.components.runtime.Sharing");
      CLASS_NOTIFIER = new FString("com.google.appinventor.components.runtime.Notifier");
      SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      CLASS_NOTIFIER_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      SYM_START_ACTIVITY = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
      JOIN_ARGUMENTS_SOURCE = PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty, "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348521), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348516), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348511), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348506), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348501), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348496), "/tmp/1566233133772_0.6803308560269451-0/youngandroidproject/../src/io/zaldatec/appmaker/eLinks/GetApp.yail", 348490);
      SYM_DATA_URI = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
      SYM_ACTION = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
      SYM_ACTIVITY_STARTER1 = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
      CLASS_BUTTON = new FString("com.google.appinventor.components.runtime.Button");
      SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      // The same width value is given to Button1 and both text boxes.
      BUTTON1_WIDTH = IntNum.make(-1090);
      SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      // colours are stored as unsigned 32-bit ARGB values
      BUTTON1_BACKGROUND_COLOR = IntNum.make(new int[] {-12627531, 0});
      SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      CLASS_BUTTON_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CLASS_TEXT_BOX_2 = new FString("com.google.appinventor.components.runtime.TextBox");
      TEXT_BOX2_HINT_COLOR = IntNum.make(new int[] {-3355444, 0});
      TEXT_BOX2_WIDTH = IntNum.make(-1090);
      TEXT_BOX2_BACKGROUND_COLOR = IntNum.make(16777215);
      SYM_TEXT_BOX2 = (SimpleSymbol) new SimpleSymbol("Text_Box2").readResolve();
      CLASS_TEXT_BOX_REPL_2 = new FString("com.google.appinventor.components.runtime.TextBox");
      CLASS_TEXT_BOX_1 = new FString("com.google.appinventor.components.runtime.TextBox");
      SYM_MULTI_LINE = (SimpleSymbol) new SimpleSymbol("MultiLine").readResolve();
      TEXT_BOX1_HINT_COLOR = IntNum.make(new int[] {-6381922, 0});
      SYM_HINT_COLOR = (SimpleSymbol) new SimpleSymbol("HintColor").readResolve();
      SYM_HINT = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
      TEXT_BOX1_WIDTH = IntNum.make(-1090);
      TEXT_BOX1_BACKGROUND_COLOR = IntNum.make(16777215);
      SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      SYM_TEXT_BOX1 = (SimpleSymbol) new SimpleSymbol("Text_Box1").readResolve();
      CLASS_TEXT_BOX_REPL_1 = new FString("com.google.appinventor.components.runtime.TextBox");
      CLASS_ADMOB_BANNER = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
      SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      CLASS_ADMOB_BANNER_REPL = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      CLASS_VERTICAL_SCROLL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      // Shared by the arrangement's Width and Height and by Text_Box2's Height.
      INT_NEG_2 = IntNum.make(-2);
      SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      INT_3 = IntNum.make(3);
      SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      SYM_VERTICAL_SCROLL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Vertical_Scroll_Arrangement1").readResolve();
      CLASS_VERTICAL_SCROLL_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_GET_APP_INITIALIZE = (SimpleSymbol) new SimpleSymbol("GetApp$Initialize").readResolve();
      SYM_TITLE_BAR_SUBTITLE = (SimpleSymbol) new SimpleSymbol("TitleBarSubTitle").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      PRIMARY_COLOR_DARK_VALUE = IntNum.make(new int[] {-10453621, 0});
      SYM_PRIMARY_COLOR_DARK = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_GET_APP = (SimpleSymbol) new SimpleSymbol("GetApp").readResolve();
    } catch (Throwable e) {
      // Any failure while building the constants escapes unchecked from class initialisation.
      throw rethrow(e);
    }
  }

  /**
   * Set to FALSE at the start of every run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;

  public TextBox Text_Box2;

  public Button Button1;

  public Notifier Notifier1;

  public Sharing Sharing1;

  public TextBox Text_Box1;

  public ActivityStarter Activity_Starter1;

  public VerticalScrollArrangement Vertical_Scroll_Arrangement1;

  public AdmobBanner AdMob_Banner1;

  /**
   * Created in run(CallContext) under the name "GetApp-global-vars" and filled by $define from
   * global$Mnvars$Mnto$Mncreate; in this screen the only entry is *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Maps symbols to the form itself, each created component and each event handler ModuleMethod;
   * dispatchEvent and lookupHandler read it, and it is recreated on every run(CallContext).
   */
  public Environment form$Mnenvironment;

  public Symbol form$Mnname$Mnsymbol;

  /**
   * Pairs of (component symbol . event symbol), newest first, because addToEvents conses onto the
   * front; $define walks it without reversing.
   */
  public LList events$Mnto$Mnregister;

  /**
   * Four-element lists (container symbol, class name, field symbol, init thunk or FALSE), newest
   * first; $define reverses it so that containers are created before their children.
   */
  public LList components$Mnto$Mncreate;

  /**
   * Two-element lists (name, value thunk), newest first; $define reverses it before evaluating
   * each thunk.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Deferred work, such as the Promise wrapping setGetAppProperties, forced by $define after all
   * components exist.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * Null while run(CallContext) is queuing work; $define sets it to this instance once run has
   * returned.
   */
  public static GetApp GetApp;

  /**
   * Each ModuleMethod pairs a selector number with GetAppFrame, whose apply and match methods
   * switch on that number to reach the matching method here.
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

  public final ModuleMethod GetApp$Initialize;

  public final ModuleMethod Button1$Click;

  public final ModuleMethod Activity_Starter1$AfterActivity;

  /**
   * The selector numbers given here must match the case labels in GetAppFrame; a changed number
   * must be updated in both places, or calls fall through to the ModuleBody defaults.
   */
  public GetApp() {
    ModuleInfo.register(this);
    GetAppFrame $instance = new GetAppFrame();
    // Gives the frame the instance whose methods its switches call.
    $instance.owner = this;

    get$Mnsimple$Mnname = new ModuleMethod($instance, 1, SYM_GET_SIMPLE_NAME, 4097);
    android$Mnlog$Mnform = new ModuleMethod($instance, 2, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod($instance, 8, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod($instance, 9, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod($instance, 12, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod($instance, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod($instance, 14, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod($instance, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod($instance, 16, SYM_LOOKUP_HANDLER, 8194);

    // Selector 17 calls emptyThunk, which returns null; $define queues this method as the value
    // thunk of *the-null-value*.
    ModuleMethod nullValueMethod = new ModuleMethod($instance, 17, null, 0);
    // The source location is attached only to this thunk.
    nullValueMethod.setProperty("source-location", "/tmp/runtime8706085131368792349.scm:615");
    nullValueThunk = nullValueMethod;

    $define = new ModuleMethod($instance, 18, "$define", 0);
    setGetAppPropertiesThunk = new ModuleMethod($instance, 19, null, 0);
    GetApp$Initialize = new ModuleMethod($instance, 20, SYM_GET_APP_INITIALIZE, 0);
    verticalScrollLayoutThunk = new ModuleMethod($instance, 21, null, 0);
    verticalScrollLayoutElseThunk = new ModuleMethod($instance, 22, null, 0);
    adMobBannerThunk = new ModuleMethod($instance, 23, null, 0);
    adMobBannerElseThunk = new ModuleMethod($instance, 24, null, 0);
    textBox1Thunk = new ModuleMethod($instance, 25, null, 0);
    textBox1ElseThunk = new ModuleMethod($instance, 26, null, 0);
    textBox2Thunk = new ModuleMethod($instance, 27, null, 0);
    textBox2ElseThunk = new ModuleMethod($instance, 28, null, 0);
    button1Thunk = new ModuleMethod($instance, 29, null, 0);
    button1ElseThunk = new ModuleMethod($instance, 30, null, 0);
    Button1$Click = new ModuleMethod($instance, 31, SYM_BUTTON1_CLICK, 0);
    Activity_Starter1$AfterActivity = new ModuleMethod($instance, 32, SYM_ACTIVITY_STARTER1_AFTER_ACTIVITY, 4097);
  }

  /**
   * Static, yet assigned by the constructor, so each new GetApp replaces the thunks held in these
   * statics.
   */
  static ModuleMethod nullValueThunk = null;

  static Object emptyThunk() {
    return null;
  }

  static ModuleMethod setGetAppPropertiesThunk = null;

  /**
   * Non-REPL path for the form's own properties: run(CallContext) wraps this in a Promise, and
   * $define forces it after the components are built. Its values repeat those the REPL branch of
   * run sets directly, so both must change together. The last call's result is returned.
   */
  static Object setGetAppProperties() {
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_APP_NAME, "eLinks", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_TITLE, "Order a custom made app!", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_TITLE_BAR_SUBTITLE, "Contact now.", SYM_TEXT_TYPE);
  }

  /**
   * Bound under GetApp$Initialize and registered for the form's Initialize event. It returns the
   * value of the *the-null-value* global, which $define binds to null through the selector 17
   * thunk.
   */
  public Object GetApp$Initialize() {
    runtime.setThisForm();
    return runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_NULL_VALUE, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static ModuleMethod verticalScrollLayoutThunk = null;

  /**
   * Init thunk for the arrangement on the REPL path, passed to addComponentWithinRepl; it sets
   * horizontal alignment and both dimensions.
   */
  static Object setVerticalScrollLayout() {
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, INT_3, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER);
  }

  static ModuleMethod verticalScrollLayoutElseThunk = null;

  /**
   * Non-REPL counterpart queued through addToComponents; it sets the same three properties, and
   * $define runs it after all components exist.
   */
  static Object setVerticalScrollLayoutElse() {
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, INT_3, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER);
  }

  static ModuleMethod adMobBannerThunk = null;

  /**
   * Init thunks for the banner on the two paths; both set only the ad unit id.
   */
  static Object setAdMobBanner() {
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_AD_UNIT_ID", SYM_TEXT_TYPE);
  }

  static ModuleMethod adMobBannerElseThunk = null;

  static Object setAdMobBannerElse() {
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_AD_UNIT_ID", SYM_TEXT_TYPE);
  }

  static ModuleMethod textBox1Thunk = null;

  /**
   * Configures the subject box: background, width, hint text and colour, and multi-line input. The
   * returned value is the result of the final property call.
   */
  static Object setTextBox1() {
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_BACKGROUND_COLOR, TEXT_BOX1_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_WIDTH, TEXT_BOX1_WIDTH, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_HINT, "Subject", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_HINT_COLOR, TEXT_BOX1_HINT_COLOR, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_MULTI_LINE, Boolean.TRUE, SYM_BOOLEAN);
  }

  static ModuleMethod textBox1ElseThunk = null;

  /**
   * Non-REPL entry point; it delegates so that both paths apply identical settings.
   */
  static Object setTextBox1Else() {
    return setTextBox1();
  }

  static ModuleMethod textBox2Thunk = null;

  /**
   * Configures the message box like Text_Box1, and also sets a Height.
   */
  static Object setTextBox2() {
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_BACKGROUND_COLOR, TEXT_BOX2_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_WIDTH, TEXT_BOX2_WIDTH, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_HINT, "Type your message", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_HINT_COLOR, TEXT_BOX2_HINT_COLOR, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_MULTI_LINE, Boolean.TRUE, SYM_BOOLEAN);
  }

  static ModuleMethod textBox2ElseThunk = null;

  /**
   * Non-REPL entry point for Text_Box2; it delegates to the REPL thunk.
   */
  static Object setTextBox2Else() {
    return setTextBox2();
  }

  static ModuleMethod button1Thunk = null;

  /**
   * Styles the send button: background colour, bold font, width and label.
   */
  static Object setButton1() {
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_BACKGROUND_COLOR, BUTTON1_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, BUTTON1_WIDTH, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_PROPERTY, "S E N D        E M A I L", SYM_TEXT_TYPE);
  }

  static ModuleMethod button1ElseThunk = null;

  static Object setButton1Else() {
    // Non-REPL entry point for Button1; it delegates to the REPL thunk.
    return setButton1();
  }

  /**
   * Bound as Button1$Click and run on each click. It points Activity_Starter1 at a VIEW action and
   * reads both text boxes into a mailto data URI, then starts the activity. Completion comes back
   * later through Activity_Starter1$AfterActivity.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_ACTION, "android.intent.action.VIEW", SYM_TEXT_TYPE);
    // mailto:<address>?subject=<subject>&body=<message>\n\n
    Pair joinArguments = LList.list1("mailto:");
    // This builds a seven-element list that is joined with no separator. For example, a subject of
    // "Hi" and a message of "Need app" yield ...?subject=Hi&body=Need%20app followed by two
    // newlines. The text is percent-encoded, so an ampersand, hash or question mark stays in it.
    LList.chain1(LList.chain1(LList.chain4(joinArguments, "orders@mail.example", "?subject=",
        Uri.encode(String.valueOf(runtime.get$Mnproperty.apply2(SYM_TEXT_BOX1, SYM_TEXT_PROPERTY))), "&body="),
        Uri.encode(String.valueOf(runtime.get$Mnproperty.apply2(SYM_TEXT_BOX2, SYM_TEXT_PROPERTY)))), "\n\n");
    // callYailPrimitive applies string-append to the seven chained pieces; each piece is already a
    // string, so no coercion changes the text.
    runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_DATA_URI,
        runtime.callYailPrimitive(strings.string$Mnappend, joinArguments, JOIN_ARGUMENTS_SOURCE, "join"), SYM_TEXT_TYPE);
    // StartActivity takes no arguments, so both the argument list and the type list are empty.
    return runtime.callComponentMethod(SYM_ACTIVITY_STARTER1, SYM_START_ACTIVITY, LList.Empty, LList.Empty);
  }

  /**
   * Invoked when the started activity returns. The result is passed through sanitizeComponentData;
   * then both boxes are emptied and the alert is shown, and none of these steps reads the result.
   */
  public Object Activity_Starter1$AfterActivity(Object result) {
    runtime.sanitizeComponentData(result);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX1, SYM_TEXT_PROPERTY, "", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_TEXT_BOX2, SYM_TEXT_PROPERTY, "", SYM_TEXT_TYPE);
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1("Your email was sent successfully."), SHOW_ALERT_SOURCE);
  }

  /**
   * Resets this screen's state and either applies each setting directly in the REPL or queues it
   * for $define. Calls are ordered so that every container is queued before the components placed
   * in it.
   */
  public final void run(CallContext $ctx) {
    // Value-producing REPL calls below write their results into this consumer; run() has set it to
    // VoidConsumer, so those results are dropped.
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Fresh environments each run, so bindings from an earlier run do not survive.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_GET_APP));
    FString globalVarsName = strings.stringAppend(new Object[] {misc.symbol$To$String(SYM_GET_APP), "-global-vars"});
    // Guards the String conversion in case stringAppend yields null.
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    GetApp = null;
    form$Mnname$Mnsymbol = SYM_GET_APP;
    // Emptying all four queues keeps a repeated run from queuing every entry twice.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Each block below chooses between two paths. Any value other than Boolean.FALSE means REPL
    // mode, which acts immediately through the runtime; otherwise the method queues the work in
    // this instance's lists.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_APP_NAME, "eLinks", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_TITLE, "Order a custom made app!", SYM_TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_GET_APP, SYM_TITLE_BAR_SUBTITLE, "Contact now.", SYM_TEXT_TYPE), $result);
    } else {
      // Wrapped in a Promise so that misc.force in $define runs the property setters once, after
      // the components exist.
      addToFormDoAfterCreation(new Promise(setGetAppPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_GET_APP_INITIALIZE, GetApp$Initialize);
    } else {
      addToFormEnvironment(SYM_GET_APP_INITIALIZE, GetApp$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "GetApp", "Initialize");
    } else {
      addToEvents(SYM_GET_APP, SYM_INITIALIZE);
    }
    // Each component field is cleared first; on the queued path $define later fills it by name
    // through SlotSet.
    Vertical_Scroll_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_GET_APP, CLASS_VERTICAL_SCROLL_ARRANGEMENT_REPL, SYM_VERTICAL_SCROLL_ARRANGEMENT1, verticalScrollLayoutThunk), $result);
    } else {
      addToComponents(SYM_GET_APP, CLASS_VERTICAL_SCROLL_ARRANGEMENT, SYM_VERTICAL_SCROLL_ARRANGEMENT1, verticalScrollLayoutElseThunk);
    }
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The banner, both boxes and the button use Vertical_Scroll_Arrangement1 as their container,
      // so it must be queued before them for $define to find it.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_ADMOB_BANNER_REPL, SYM_ADMOB_BANNER1, adMobBannerThunk), $result);
    } else {
      addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_ADMOB_BANNER, SYM_ADMOB_BANNER1, adMobBannerElseThunk);
    }
    Text_Box1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_TEXT_BOX_REPL_1, SYM_TEXT_BOX1, textBox1Thunk), $result);
    } else {
      addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_TEXT_BOX_1, SYM_TEXT_BOX1, textBox1ElseThunk);
    }
    Text_Box2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_TEXT_BOX_REPL_2, SYM_TEXT_BOX2, textBox2Thunk), $result);
    } else {
      addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_TEXT_BOX_2, SYM_TEXT_BOX2, textBox2ElseThunk);
    }
    Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_BUTTON_REPL, SYM_BUTTON1, button1Thunk), $result);
    } else {
      addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_BUTTON, SYM_BUTTON1, button1ElseThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under the symbol Button1$Click; dispatchEvent reaches it through
      // lookupHandler.
      runtime.addToCurrentFormEnvironment(SYM_BUTTON1_CLICK, Button1$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON1_CLICK, Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(SYM_BUTTON1, SYM_CLICK);
    }
    Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE as the init thunk means there are no properties to set; $define skips such entries
      // when running init thunks.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_GET_APP, CLASS_NOTIFIER_REPL, SYM_NOTIFIER1, Boolean.FALSE), $result);
    } else {
      addToComponents(SYM_GET_APP, CLASS_NOTIFIER, SYM_NOTIFIER1, Boolean.FALSE);
    }
    Sharing1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_GET_APP, CLASS_SHARING_REPL, SYM_SHARING1, Boolean.FALSE), $result);
    } else {
      addToComponents(SYM_GET_APP, CLASS_SHARING, SYM_SHARING1, Boolean.FALSE);
    }
    Activity_Starter1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_GET_APP, CLASS_ACTIVITY_STARTER_REPL, SYM_ACTIVITY_STARTER1, Boolean.FALSE), $result);
    } else {
      addToComponents(SYM_GET_APP, CLASS_ACTIVITY_STARTER, SYM_ACTIVITY_STARTER1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_ACTIVITY_STARTER1_AFTER_ACTIVITY, Activity_Starter1$AfterActivity);
    } else {
      addToFormEnvironment(SYM_ACTIVITY_STARTER1_AFTER_ACTIVITY, Activity_Starter1$AfterActivity);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Activity_Starter1", "AfterActivity");
    } else {
      addToEvents(SYM_ACTIVITY_STARTER1, SYM_AFTER_ACTIVITY);
    }
    // Runs after every component and event is either created or queued.
    runtime.initRuntime();
  }

  /**
   * Used by dispatchGenericEvent; for example, a Button component yields "Button".
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Boolean.FALSE marks a missing binding, which is why dispatchGenericEvent compares its result
   * against FALSE.
   */
  public Object lookupInFormEnvironment(Symbol sym) {
    return lookupInFormEnvironment(sym, Boolean.FALSE);
  }

  /**
   * Formats a log line, then binds the symbol. A later put with the same symbol replaces the
   * earlier value.
   */
  public void addToFormEnvironment(Symbol sym, Object value) {
    Object[] formatArguments = new Object[4];
    formatArguments[0] = "Adding ~A to env ~A with value ~A";
    formatArguments[1] = sym;
    formatArguments[2] = form$Mnenvironment;
    formatArguments[3] = value;
    androidLogForm(Format.formatToString(0, formatArguments));
    form$Mnenvironment.put(sym, value);
  }

  /**
   * Returns notFound both when the symbol is unbound and when form$Mnenvironment is still null, as
   * it is before the first run(CallContext).
   */
  public Object lookupInFormEnvironment(Symbol sym, Object notFound) {
    // only consult the environment once it exists
    boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(sym);
    return bound ? form$Mnenvironment.get(sym) : notFound;
  }

  /**
   * Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null check, so it
   * needs run(CallContext) to have created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol sym) {
    return form$Mnenvironment.isBound(sym);
  }

  /**
   * Same pattern as addToFormEnvironment, but it targets the global-variable environment.
   */
  public void addToGlobalVarEnvironment(Symbol sym, Object value) {
    Object[] formatArguments = new Object[4];
    formatArguments[0] = "Adding ~A to env ~A with value ~A";
    formatArguments[1] = sym;
    formatArguments[2] = global$Mnvar$Mnenvironment;
    formatArguments[3] = value;
    androidLogForm(Format.formatToString(0, formatArguments));
    global$Mnvar$Mnenvironment.put(sym, value);
  }

  /**
   * Conses onto the front, so the list ends up in reverse queuing order; $define walks it as
   * stored.
   */
  public void addToEvents(Object component, Object event) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }

  /**
   * Four-element entry layout read back in $define: car is the container, cadr the class name,
   * caddr the field symbol, cadddr the init thunk.
   */
  public void addToComponents(Object container_name, Object component_type, Object component_object, Object init_thunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_object, init_thunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object name, Object thunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Entries are consed newest first; $define reverses the list so they are forced in queuing
   * order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Converts the error to a string, passing null through when the error is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the exception's message through its getMessage method and shows it in a runtime error
   * alert. The title is the YailRuntimeError error type when there is one, else "Runtime Error",
   * and the button reads "End Application". A failure here escapes unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()), (ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol sym = misc.string$To$Symbol(componentName);
    boolean bool;
    if (isBoundInFormEnvironment(sym)) {
      // Identity comparison: a different object bound under the same name is not handled.
      if (lookupInFormEnvironment(sym) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list that is applied to the handler.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          bool = true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          boolean isThisForm = this == component;
          // A PermissionNeeded event raised by the form itself goes to the error alert; any other
          // permission failure goes to PermissionDenied with the permission that was needed.
          if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          } else {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
          bool = false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          bool = false;
        }
      } else {
        bool = false;
      }
    } else {
      // A name that is no longer bound is unregistered, so this event is not delegated to the form
      // again.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      bool = false;
    }
    return bool;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object[] nameParts = new Object[4];
    nameParts[0] = "any$";
    nameParts[1] = getSimpleName(component);
    nameParts[2] = "$";
    nameParts[3] = eventName;
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // Handler arguments are the component, then TRUE or FALSE for notAlreadyHandled, then the
        // event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        boolean isThisForm = this == component;
        if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Null names are passed on as null strings. The resulting symbol is looked up with FALSE as the
   * not-found value.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Joins symbol names into one symbol; for example, symbols a and b give ab. An element that is
   * not a Symbol raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    try {
      LList symbolList = LList.makeList(symbols, 0);
      Procedure apply = Scheme.apply;
      Object stringAppend = strings.string$Mnappend;
      Object names = LList.Empty;
      for (Object rest = symbolList; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
        Object element = ((Pair) rest).getCar();
        Symbol symbol;
        try {
          symbol = (Symbol) element;
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, element);
        }
        // Names are consed in reverse; reverseInPlace restores the input order before joining.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence joinedName;
      try {
        joinedName = (CharSequence) joined;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, joined);
      }
      return misc.string$To$Symbol(joinedName);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run() is logged and shown, and construction continues with whatever
        // was queued before it failed.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      GetApp = this;
      // The form is bound under GetApp before any component is created, so components whose
      // container is GetApp can find it.
      addToFormEnvironment(SYM_GET_APP, this);
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        // Null names are passed as null strings.
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing turns the newest-first list into queuing order, so
        // Vertical_Scroll_Arrangement1 is built before the components inside it.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Queued here, after run() has emptied the list, so that *the-null-value* is defined in
        // the global environment that GetApp$Initialize reads.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // The init thunk is not needed in this pass; its result is discarded.
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            // A container entry that is not a Symbol fails here with a WrongType error.
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object container = lookupInFormEnvironment(containerSymbol);
          // Instantiates the class named by componentType, passing the container object to its
          // constructor.
          Object component = Invoke.make.apply2(componentType, container);
          // Stores the new component in the public field whose name matches the entry's symbol,
          // such as Button1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, component);
        }
        for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object varInfo = ((Pair) rest).getCar();
          Object varName = lists.car.apply1(varInfo);
          Object valueThunk = lists.cadr.apply1(varInfo);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) varName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, varName);
          }
          // Each value thunk is called with no arguments, and its result becomes the variable's
          // value.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          // This is where setGetAppProperties runs on the non-REPL path, once every component
          // exists.
          misc.force(((Pair) rest).getCar());
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Entries queued with FALSE, such as Notifier1, Sharing1 and Activity_Starter1, have no
          // property thunk.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field and runs its Initialize step after all
          // properties are set.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    // Swapping in VoidConsumer drops the values that the REPL branches write out.
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex = null;
    try {
      run($ctx);
    } catch (Throwable ex) {
      $ex = ex;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  // throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable propagate from methods that do not declare it;
    // the RuntimeException return type only lets callers write "throw rethrow(e)".
    throw (T) thrown;
  }
}
