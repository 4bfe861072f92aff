/*
 * Builds and runs the start screen of an App Inventor app: a scrolling column of 32 one-item link
 * lists with a banner ad among them, a side menu that opens other screens, an exit question on
 * Back, and an interstitial ad shown once it loads. run records every component, property setter
 * and event handler. In the companion it applies each one at once; otherwise it queues them on
 * lists kept in instance fields. $define calls run and then replays those queues in a fixed order:
 * register events, create components container first, bind globals, force deferred promises, run
 * property thunks, then call each component's Initialize. Events later arrive through
 * dispatchEvent and dispatchGenericEvent, which find handlers by symbol in the form environment
 * filled during that replay.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.AdmobInterstitial;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ListViewImageText;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.SideMenuLayout;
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
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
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
 * The start screen: a list of links that open in the phone's browser, a side menu that opens the
 * other screens, an exit question on Back, and ads. Its procedures run through Screen1Frame, by
 * the selector numbers given in the constructor.
 */
public class Screen1 extends Form implements Runnable {
  /** The list's entries, in the order the screen shows them: List_View_Image_and_TextN for each N. */
  static final int[] LIST_NUMBERS = {15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 33, 31, 32, 30, 34};

  /** The list entries up to here stand above the banner, the rest below it. */
  static final int ENTRIES_ABOVE_BANNER = 28;

  /**
   * Every symbol is built through makeSymbol, so each name maps to one shared object. The
   * environments here are keyed by these objects, so a symbol made any other way for the same name
   * could miss its binding.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER = makeSymbol("lookup-handler");
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT = makeSymbol("dispatchGenericEvent");
  static final SimpleSymbol SYM_DISPATCH_EVENT = makeSymbol("dispatchEvent");
  static final SimpleSymbol SYM_SEND_ERROR = makeSymbol("send-error");
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION = makeSymbol("add-to-form-do-after-creation");
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS = makeSymbol("add-to-global-vars");
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS = makeSymbol("add-to-components");
  static final SimpleSymbol SYM_ADD_TO_EVENTS = makeSymbol("add-to-events");
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = makeSymbol("add-to-global-var-environment");
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT = makeSymbol("is-bound-in-form-environment");
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT = makeSymbol("lookup-in-form-environment");
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT = makeSymbol("add-to-form-environment");
  static final SimpleSymbol SYM_ANDROID_LOG_FORM = makeSymbol("android-log-form");
  static final SimpleSymbol SYM_GET_SIMPLE_NAME = makeSymbol("get-simple-name");
  static final SimpleSymbol SYM_TEXT = makeSymbol("text");
  static final SimpleSymbol SYM_NUMBER = makeSymbol("number");
  static final SimpleSymbol SYM_BOOLEAN = makeSymbol("boolean");
  /**
   * Form property names used by setDesignProperties. Each call passes one of these with a type
   * symbol (text, number or boolean) that tells the runtime how to coerce the value.
   */
  static final SimpleSymbol SYM_APP_ID = makeSymbol("AppId");
  static final SimpleSymbol SYM_APP_NAME = makeSymbol("AppName");
  static final SimpleSymbol SYM_PRIMARY_COLOR_DARK = makeSymbol("PrimaryColorDark");
  static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT = makeSymbol("ReceiveSharedText");
  static final SimpleSymbol SYM_SHOW_OPTIONS_MENU = makeSymbol("ShowOptionsMenu");
  static final SimpleSymbol SYM_TITLE = makeSymbol("Title");
  static final SimpleSymbol SYM_NULL_VALUE = makeSymbol("*the-null-value*");
  static final SimpleSymbol SYM_GET_MESSAGE = makeSymbol("getMessage");
  static final SimpleSymbol SYM_SCREEN1 = makeSymbol("Screen1");
  static final SimpleSymbol SYM_INITIALIZE = makeSymbol("Initialize");
  /**
   * Handler symbols join component and event with a dollar sign, the same shape lookupHandler
   * builds for dispatchEvent. A handler bound under any other spelling is never found.
   */
  static final SimpleSymbol SYM_SCREEN1_INITIALIZE = makeSymbol("Screen1$Initialize");
  static final SimpleSymbol SYM_BACK_PRESSED = makeSymbol("BackPressed");
  static final SimpleSymbol SYM_SCREEN1_BACK_PRESSED = makeSymbol("Screen1$BackPressed");
  static final SimpleSymbol SYM_VERTICAL_SCROLL_ARRANGEMENT1 = makeSymbol("Vertical_Scroll_Arrangement1");
  static final SimpleSymbol SYM_ALIGN_HORIZONTAL = makeSymbol("AlignHorizontal");
  static final SimpleSymbol SYM_HEIGHT = makeSymbol("Height");
  static final SimpleSymbol SYM_WIDTH = makeSymbol("Width");
  static final SimpleSymbol SYM_ELEMENTS_FROM_STRING = makeSymbol("ElementsFromString");
  static final SimpleSymbol SYM_CLICK = makeSymbol("Click");
  static final SimpleSymbol SYM_ADMOB_BANNER1 = makeSymbol("AdMob_Banner1");
  static final SimpleSymbol SYM_AD_UNIT_ID = makeSymbol("AdUnitId");
  static final SimpleSymbol SYM_ACTIVITY_STARTER1 = makeSymbol("Activity_Starter1");
  static final SimpleSymbol SYM_ACTION = makeSymbol("Action");
  static final SimpleSymbol SYM_DATA_URI = makeSymbol("DataUri");
  static final SimpleSymbol SYM_START_ACTIVITY = makeSymbol("StartActivity");
  static final SimpleSymbol SYM_NOTIFIER1 = makeSymbol("Notifier1");
  static final SimpleSymbol SYM_SHOW_CHOOSE_DIALOG = makeSymbol("ShowChooseDialog");
  static final SimpleSymbol SYM_AFTER_CHOOSING = makeSymbol("AfterChoosing");
  static final SimpleSymbol SYM_NOTIFIER1_AFTER_CHOOSING = makeSymbol("Notifier1$AfterChoosing");
  static final SimpleSymbol SYM_SIDE_MENU_LAYOUT1 = makeSymbol("Side_Menu_Layout1");
  static final SimpleSymbol SYM_ON_MENU_ITEM_CLICK = makeSymbol("OnMenuItemClick");
  static final SimpleSymbol SYM_SIDE_MENU_LAYOUT1_ON_MENU_ITEM_CLICK = makeSymbol("Side_Menu_Layout1$OnMenuItemClick");
  static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1 = makeSymbol("AdMob_Interstitial1");
  static final SimpleSymbol SYM_LOAD_AD = makeSymbol("LoadAd");
  static final SimpleSymbol SYM_SHOW_INTERSTITIAL_AD = makeSymbol("ShowInterstitialAd");
  static final SimpleSymbol SYM_AD_LOADED = makeSymbol("AdLoaded");
  static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1_AD_LOADED = makeSymbol("AdMob_Interstitial1$AdLoaded");
  /**
   * The static block below fills these arrays, one symbol per entry in LIST_NUMBERS order. Index i
   * of every per-entry array therefore refers to the same list component.
   */
  static final SimpleSymbol[] SYM_LISTS = new SimpleSymbol[LIST_NUMBERS.length];
  static final SimpleSymbol[] SYM_LIST_CLICKS = new SimpleSymbol[LIST_NUMBERS.length];

  static {
    // Static initializers run in textual order, so this block must stay after the array
    // declarations. Example: index 0 holds 15, which gives List_View_Image_and_Text15 and
    // List_View_Image_and_Text15$Click. These names must equal the field names below, because
    // $define stores each new component in the field with its symbol's name.
    for (int i = 0; i < LIST_NUMBERS.length; i++) {
      SYM_LISTS[i] = makeSymbol("List_View_Image_and_Text" + LIST_NUMBERS[i]);
      SYM_LIST_CLICKS[i] = makeSymbol("List_View_Image_and_Text" + LIST_NUMBERS[i] + "$Click");
    }
  }

  /**
   * Class names that $define passes to Invoke.make and that the companion branch passes to
   * addComponentWithinRepl. Each must name a loadable component class that can be built with the
   * container as its one constructor argument.
   */
  static final FString CLASS_VERTICAL_SCROLL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
  static final FString CLASS_LIST_VIEW_IMAGE_TEXT = new FString("com.google.appinventor.components.runtime.ListViewImageText");
  static final FString CLASS_ADMOB_BANNER = new FString("com.google.appinventor.components.runtime.AdmobBanner");
  static final FString CLASS_ACTIVITY_STARTER = new FString("com.google.appinventor.components.runtime.ActivityStarter");
  static final FString CLASS_NOTIFIER = new FString("com.google.appinventor.components.runtime.Notifier");
  static final FString CLASS_SIDE_MENU_LAYOUT = new FString("com.google.appinventor.components.runtime.SideMenuLayout");
  static final FString CLASS_ADMOB_INTERSTITIAL = new FString("com.google.appinventor.components.runtime.AdmobInterstitial");
  // unsigned ARGB, as the other screens set it
  static final IntNum PRIMARY_COLOR_DARK_VALUE = IntNum.make(new int[] {-10453621, 0});
  /**
   * Made once as Kawa integers and reused every time setVerticalScrollArrangement runs.
   */
  static final IntNum INT_3 = IntNum.make(3);
  static final IntNum INT_NEG_2 = IntNum.make(-2);
  /** Argument types of ShowChooseDialog: message, title, two buttons, cancelable. */
  static final LList CHOOSE_DIALOG_TYPES = LList.makeList(new Object[] {SYM_TEXT, SYM_TEXT, SYM_TEXT, SYM_TEXT, SYM_BOOLEAN}, 0);

  public Boolean $Stdebug$Mnform$St;
  /**
   * The component fields stay null until $define creates each component and stores it here through
   * SlotSet. They must keep exactly the names carried by SYM_LISTS and the other component
   * symbols, or that store fails.
   */
  public VerticalScrollArrangement Vertical_Scroll_Arrangement1;
  public ListViewImageText List_View_Image_and_Text15;

  public ListViewImageText List_View_Image_and_Text1;

  public ListViewImageText List_View_Image_and_Text2;

  public ListViewImageText List_View_Image_and_Text3;

  public ListViewImageText List_View_Image_and_Text4;

  public ListViewImageText List_View_Image_and_Text5;

  public ListViewImageText List_View_Image_and_Text6;

  public ListViewImageText List_View_Image_and_Text7;

  public ListViewImageText List_View_Image_and_Text8;

  public ListViewImageText List_View_Image_and_Text9;

  public ListViewImageText List_View_Image_and_Text10;

  public ListViewImageText List_View_Image_and_Text11;

  public ListViewImageText List_View_Image_and_Text12;

  public ListViewImageText List_View_Image_and_Text13;

  public ListViewImageText List_View_Image_and_Text14;

  public ListViewImageText List_View_Image_and_Text16;

  public ListViewImageText List_View_Image_and_Text17;

  public ListViewImageText List_View_Image_and_Text18;

  public ListViewImageText List_View_Image_and_Text19;

  public ListViewImageText List_View_Image_and_Text20;

  public ListViewImageText List_View_Image_and_Text21;

  public ListViewImageText List_View_Image_and_Text22;

  public ListViewImageText List_View_Image_and_Text23;

  public ListViewImageText List_View_Image_and_Text24;

  public ListViewImageText List_View_Image_and_Text25;

  public ListViewImageText List_View_Image_and_Text26;

  public ListViewImageText List_View_Image_and_Text27;

  public ListViewImageText List_View_Image_and_Text33;

  public ListViewImageText List_View_Image_and_Text31;

  public ListViewImageText List_View_Image_and_Text32;

  public ListViewImageText List_View_Image_and_Text30;

  public ListViewImageText List_View_Image_and_Text34;
  public AdmobBanner AdMob_Banner1;
  public ActivityStarter Activity_Starter1;
  public Notifier Notifier1;
  public SideMenuLayout Side_Menu_Layout1;
  public AdmobInterstitial AdMob_Interstitial1;
  /**
   * Two separate environments. The form environment maps component names, handler names and
   * Screen1 itself to objects. The global one holds only what $define binds from
   * global$Mnvars$Mnto$Mncreate, which here is just the null-value binding. run recreates both.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * The four queues grow by prepending, so each holds its entries newest first until $define
   * reverses or walks it. run resets all four to empty before adding, so running it a second time
   * does not duplicate entries.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Static handle to the live form. run clears it and $define sets it to this only after run
   * returns, so it is null while the description is being built.
   */
  public static Screen1 Screen1;

  /**
   * Procedure objects for the helper methods below. Each is built once in the constructor with its
   * own selector on the shared frame.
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
  /**
   * run binds these handler procedures under their full event names. dispatchEvent finds them with
   * lookupHandler and applies them to the event's arguments.
   */
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Screen1$BackPressed;
  /** The Click handlers of the list entries, in LIST_NUMBERS order. */
  public final ModuleMethod[] listClicks = new ModuleMethod[LIST_NUMBERS.length];
  public final ModuleMethod Notifier1$AfterChoosing;
  public final ModuleMethod Side_Menu_Layout1$OnMenuItemClick;
  public final ModuleMethod AdMob_Interstitial1$AdLoaded;

  /**
   * These static holders are reassigned by every constructor call, so a later Screen1 instance
   * replaces the thunks an earlier one made. run reads them when it queues components and
   * promises.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod designPropertiesThunk = null;
  static ModuleMethod verticalScrollArrangementThunk = null;
  static ModuleMethod verticalScrollArrangementElseThunk = null;
  /** Each list entry's property thunks, companion and queued, in LIST_NUMBERS order. */
  static final ModuleMethod[] listThunks = new ModuleMethod[LIST_NUMBERS.length];
  /**
   * The else thunks are queued for $define. The plain thunks in listThunks go to
   * addComponentWithinRepl in the companion.
   */
  static final ModuleMethod[] listElseThunks = new ModuleMethod[LIST_NUMBERS.length];
  static ModuleMethod adMobBannerThunk = null;
  static ModuleMethod adMobBannerElseThunk = null;
  static ModuleMethod sideMenuThunk = null;
  static ModuleMethod sideMenuElseThunk = null;
  static ModuleMethod interstitialThunk = null;
  static ModuleMethod interstitialElseThunk = null;

  /**
   * Each selector here is a case label of Screen1Frame. The entries take three selectors each,
   * from 24 on (two property thunks, then Click), with the banner's two at 108 and 109.
   */
  public Screen1() {
    // The module is registered first. Then a single frame is created with this form as its owner,
    // so every ModuleMethod built below calls back into this instance.
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    frame.owner = this;
    // The last argument packs the argument count as minimum plus maximum shifted left by 12. 4097
    // is 1 + (1 << 12), exactly one argument; 8194 means exactly two, 16388 exactly four, and 0
    // none.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    // 8193 is 1 + (2 << 12), so this procedure accepts one or two arguments, matching the two
    // lookupInFormEnvironment overloads.
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime8706085131368792349.scm:615");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    designPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    Screen1$Initialize = new ModuleMethod(frame, 20, SYM_SCREEN1_INITIALIZE, 0);
    Screen1$BackPressed = new ModuleMethod(frame, 21, SYM_SCREEN1_BACK_PRESSED, 0);
    verticalScrollArrangementThunk = new ModuleMethod(frame, 22, null, 0);
    verticalScrollArrangementElseThunk = new ModuleMethod(frame, 23, null, 0);
    // Each entry takes three consecutive selectors. Worked through: entry 0 gets 24, 25 and 26
    // (thunk, else thunk, Click), and entry 27 starts at 24 + 27 * 3 = 105.
    for (int i = 0, selector = 24; i < LIST_NUMBERS.length; i++, selector += 3) {
      // The banner's pair goes in just before entry 28, matching where run places the banner. Its
      // selectors are 108 and 109, then selector skips two more, so entry 28 starts at 110 and
      // entry 31 ends at 121.
      if (i == ENTRIES_ABOVE_BANNER) {
        adMobBannerThunk = new ModuleMethod(frame, selector, null, 0);
        adMobBannerElseThunk = new ModuleMethod(frame, selector + 1, null, 0);
        selector += 2;
      }
      listThunks[i] = new ModuleMethod(frame, selector, null, 0);
      listElseThunks[i] = new ModuleMethod(frame, selector + 1, null, 0);
      listClicks[i] = new ModuleMethod(frame, selector + 2, SYM_LIST_CLICKS[i], 16388);
    }
    // The fixed selectors from here continue right after 121, the last Click made by the loop.
    // Changing LIST_NUMBERS or ENTRIES_ABOVE_BANNER moves the loop's range, and these numbers and
    // Screen1Frame's case labels have to move with it.
    Notifier1$AfterChoosing = new ModuleMethod(frame, 122, SYM_NOTIFIER1_AFTER_CHOOSING, 4097);
    sideMenuThunk = new ModuleMethod(frame, 123, null, 0);
    sideMenuElseThunk = new ModuleMethod(frame, 124, null, 0);
    Side_Menu_Layout1$OnMenuItemClick = new ModuleMethod(frame, 125, SYM_SIDE_MENU_LAYOUT1_ON_MENU_ITEM_CLICK, 4097);
    interstitialThunk = new ModuleMethod(frame, 126, null, 0);
    interstitialElseThunk = new ModuleMethod(frame, 127, null, 0);
    AdMob_Interstitial1$AdLoaded = new ModuleMethod(frame, 128, SYM_ADMOB_INTERSTITIAL1_AD_LOADED, 0);
  }

  /**
   * readResolve replaces the fresh symbol with the interned one for that name, so equal names give
   * the same object. It declares a checked exception, which is rethrown unchecked.
   */
  private static SimpleSymbol makeSymbol(String name) {
    try {
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  Object nullValue() {
    return null;
  }

  /** The form's design properties, the deferred twin of run's companion branch. */
  Object setDesignProperties() {
    // Each call names the form by SYM_SCREEN1. This runs either right away in the companion, or
    // when $define forces its promise, which happens after Screen1 is bound in the form
    // environment and every component exists. Only the last call's result is returned, and the
    // companion branch writes that result out.
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "eLinks", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "eLinks", SYM_TEXT);
  }

  public Object Screen1$Initialize() {
    // Every handler calls setThisForm before touching components, so the runtime's current form is
    // this screen. When the load started here completes, the AdLoaded handler below shows the ad.
    runtime.setThisForm();
    return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
  }

  public Object Screen1$BackPressed() {
    runtime.setThisForm();
    // The five arguments line up with the five types in CHOOSE_DIALOG_TYPES. The call shows the
    // dialog and returns at once. The user's answer comes back later through
    // Notifier1$AfterChoosing.
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_CHOOSE_DIALOG,
        LList.makeList(new Object[] {"Do you want to exit?", "", "Yes", "No", Boolean.FALSE}, 0), CHOOSE_DIALOG_TYPES);
  }

  /** "Yes" closes the application; any other choice leaves it open. */
  public Object Notifier1$AfterChoosing(Object choice) {
    // The choice is compared with the exact button label "Yes" passed in Screen1$BackPressed, so
    // changing one label means changing the other. Any other answer returns Values.empty.
    choice = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    return IsEqual.apply(choice, "Yes") ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application") : Values.empty;
  }

  Object setVerticalScrollArrangement() {
    // The companion and queued paths apply the same three settings, because the else thunk only
    // calls this method.
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, INT_3, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_HEIGHT, INT_NEG_2, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_WIDTH, INT_NEG_2, SYM_NUMBER);
  }

  /**
   * Queued twin of setVerticalScrollArrangement. It exists because run passes distinct thunk
   * objects for the companion path and the queued path.
   */
  Object setVerticalScrollArrangementElse() {
    return setVerticalScrollArrangement();
  }

  /** Gives the entry at this index of LIST_NUMBERS its one entry, "Link N". */
  static Object setListEntry(int index) {
    // Example: index 0 gives List_View_Image_and_Text15 the single element "Link 15". The argument
    // is a position in LIST_NUMBERS, not the number in the component's name.
    return runtime.setAndCoerceProperty$Ex(SYM_LISTS[index], SYM_ELEMENTS_FROM_STRING, "Link " + LIST_NUMBERS[index], SYM_TEXT);
  }

  /**
   * Opens the address of the entry at this index of LIST_NUMBERS, https://linkN.example/, in the
   * phone's browser. Action and DataUri are set before StartActivity, which reads them.
   */
  Object openLink(int index, Object position, Object image, Object title, Object subtitle) {
    // Every click on an entry opens the same address, whatever position, image or text the event
    // reports.
    runtime.sanitizeComponentData(position);
    runtime.sanitizeComponentData(image);
    runtime.sanitizeComponentData(title);
    runtime.sanitizeComponentData(subtitle);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_ACTION, "android.intent.action.VIEW", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_DATA_URI, "https://link" + LIST_NUMBERS[index] + ".example/", SYM_TEXT);
    return runtime.callComponentMethod(SYM_ACTIVITY_STARTER1, SYM_START_ACTIVITY, LList.Empty, LList.Empty);
  }

  /**
   * Each setter pair passes its entry's index in LIST_NUMBERS. List_View_Image_and_Text15 comes
   * first, so it is index 0.
   */
  Object setListViewImageAndText15() {
    return setListEntry(0);
  }

  Object setListViewImageAndText15Else() {
    return setListEntry(0);
  }

  /**
   * Entries 1 to 14 sit at indexes equal to their numbers, because only 15 comes before them.
   */
  Object setListViewImageAndText1() {
    return setListEntry(1);
  }

  Object setListViewImageAndText1Else() {
    return setListEntry(1);
  }

  Object setListViewImageAndText2() {
    return setListEntry(2);
  }

  Object setListViewImageAndText2Else() {
    return setListEntry(2);
  }

  Object setListViewImageAndText3() {
    return setListEntry(3);
  }

  Object setListViewImageAndText3Else() {
    return setListEntry(3);
  }

  Object setListViewImageAndText4() {
    return setListEntry(4);
  }

  Object setListViewImageAndText4Else() {
    return setListEntry(4);
  }

  Object setListViewImageAndText5() {
    return setListEntry(5);
  }

  Object setListViewImageAndText5Else() {
    return setListEntry(5);
  }

  Object setListViewImageAndText6() {
    return setListEntry(6);
  }

  Object setListViewImageAndText6Else() {
    return setListEntry(6);
  }

  Object setListViewImageAndText7() {
    return setListEntry(7);
  }

  Object setListViewImageAndText7Else() {
    return setListEntry(7);
  }

  Object setListViewImageAndText8() {
    return setListEntry(8);
  }

  Object setListViewImageAndText8Else() {
    return setListEntry(8);
  }

  Object setListViewImageAndText9() {
    return setListEntry(9);
  }

  Object setListViewImageAndText9Else() {
    return setListEntry(9);
  }

  Object setListViewImageAndText10() {
    return setListEntry(10);
  }

  Object setListViewImageAndText10Else() {
    return setListEntry(10);
  }

  Object setListViewImageAndText11() {
    return setListEntry(11);
  }

  Object setListViewImageAndText11Else() {
    return setListEntry(11);
  }

  Object setListViewImageAndText12() {
    return setListEntry(12);
  }

  Object setListViewImageAndText12Else() {
    return setListEntry(12);
  }

  Object setListViewImageAndText13() {
    return setListEntry(13);
  }

  Object setListViewImageAndText13Else() {
    return setListEntry(13);
  }

  Object setListViewImageAndText14() {
    return setListEntry(14);
  }

  Object setListViewImageAndText14Else() {
    return setListEntry(14);
  }

  /**
   * From here on the index is one less than the name's number: List_View_Image_and_Text16 is index
   * 15, because 15 was placed first.
   */
  Object setListViewImageAndText16() {
    return setListEntry(15);
  }

  Object setListViewImageAndText16Else() {
    return setListEntry(15);
  }

  Object setListViewImageAndText17() {
    return setListEntry(16);
  }

  Object setListViewImageAndText17Else() {
    return setListEntry(16);
  }

  Object setListViewImageAndText18() {
    return setListEntry(17);
  }

  Object setListViewImageAndText18Else() {
    return setListEntry(17);
  }

  Object setListViewImageAndText19() {
    return setListEntry(18);
  }

  Object setListViewImageAndText19Else() {
    return setListEntry(18);
  }

  Object setListViewImageAndText20() {
    return setListEntry(19);
  }

  Object setListViewImageAndText20Else() {
    return setListEntry(19);
  }

  Object setListViewImageAndText21() {
    return setListEntry(20);
  }

  Object setListViewImageAndText21Else() {
    return setListEntry(20);
  }

  Object setListViewImageAndText22() {
    return setListEntry(21);
  }

  Object setListViewImageAndText22Else() {
    return setListEntry(21);
  }

  Object setListViewImageAndText23() {
    return setListEntry(22);
  }

  Object setListViewImageAndText23Else() {
    return setListEntry(22);
  }

  Object setListViewImageAndText24() {
    return setListEntry(23);
  }

  Object setListViewImageAndText24Else() {
    return setListEntry(23);
  }

  Object setListViewImageAndText25() {
    return setListEntry(24);
  }

  Object setListViewImageAndText25Else() {
    return setListEntry(24);
  }

  Object setListViewImageAndText26() {
    return setListEntry(25);
  }

  Object setListViewImageAndText26Else() {
    return setListEntry(25);
  }

  Object setListViewImageAndText27() {
    return setListEntry(26);
  }

  Object setListViewImageAndText27Else() {
    return setListEntry(26);
  }

  /**
   * The last five entries are out of numeric order, as in LIST_NUMBERS. 33 is index 27, the last
   * one above the banner, and 31, 32, 30 and 34 take indexes 28 to 31.
   */
  Object setListViewImageAndText33() {
    return setListEntry(27);
  }

  Object setListViewImageAndText33Else() {
    return setListEntry(27);
  }

  Object setListViewImageAndText31() {
    return setListEntry(28);
  }

  Object setListViewImageAndText31Else() {
    return setListEntry(28);
  }

  Object setListViewImageAndText32() {
    return setListEntry(29);
  }

  Object setListViewImageAndText32Else() {
    return setListEntry(29);
  }

  Object setListViewImageAndText30() {
    return setListEntry(30);
  }

  Object setListViewImageAndText30Else() {
    return setListEntry(30);
  }

  Object setListViewImageAndText34() {
    return setListEntry(31);
  }

  Object setListViewImageAndText34Else() {
    return setListEntry(31);
  }

  /**
   * Sets the banner that run places between list indexes 27 and 28.
   */
  Object setAdMobBanner() {
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_AD_UNIT_ID", SYM_TEXT);
  }

  Object setAdMobBannerElse() {
    return setAdMobBanner();
  }

  /**
   * Each Click handler passes the four event arguments to openLink with its own fixed index. That
   * index must match its position in SYM_LIST_CLICKS, because run binds listClicks[i] under
   * SYM_LIST_CLICKS[i].
   */
  public Object List_View_Image_and_Text15$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(0, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text1$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(1, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text2$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(2, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text3$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(3, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text4$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(4, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text5$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(5, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text6$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(6, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text7$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(7, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text8$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(8, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text9$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(9, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text10$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(10, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text11$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(11, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text12$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(12, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text13$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(13, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text14$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(14, position, image, title, subtitle);
  }

  /**
   * Index 15, one below the number in the name, as with the property setters.
   */
  public Object List_View_Image_and_Text16$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(15, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text17$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(16, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text18$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(17, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text19$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(18, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text20$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(19, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text21$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(20, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text22$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(21, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text23$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(22, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text24$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(23, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text25$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(24, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text26$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(25, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text27$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(26, position, image, title, subtitle);
  }

  /**
   * Entry 33 is index 27, the last link above the banner.
   */
  public Object List_View_Image_and_Text33$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(27, position, image, title, subtitle);
  }

  /**
   * From index 28 on, the entries come after the banner in the arrangement.
   */
  public Object List_View_Image_and_Text31$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(28, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text32$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(29, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text30$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(30, position, image, title, subtitle);
  }

  public Object List_View_Image_and_Text34$Click(Object position, Object image, Object title, Object subtitle) {
    return openLink(31, position, image, title, subtitle);
  }

  Object setSideMenu() {
    // The comma-separated items become the menu entries. OnMenuItemClick passes the chosen item's
    // text straight on as a screen name, so each item must match a screen name exactly.
    return runtime.setAndCoerceProperty$Ex(SYM_SIDE_MENU_LAYOUT1, SYM_ELEMENTS_FROM_STRING, "GetApp,Promotion,TrackBill", SYM_TEXT);
  }

  Object setSideMenuElse() {
    return setSideMenu();
  }

  /** Opens the screen that the chosen item names. */
  public Object Side_Menu_Layout1$OnMenuItemClick(Object item) {
    // The item text is the only argument to the open-another-screen primitive and is declared as
    // text. The primitive's result is returned unchanged.
    item = runtime.sanitizeComponentData(item);
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(item), LList.list1(SYM_TEXT), "open another screen");
  }

  Object setInterstitial() {
    // In the queued path this runs during $define's property-thunk pass, which comes before that
    // method's Initialize pass.
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "YOUR_ADMOB_AD_UNIT_ID", SYM_TEXT);
  }

  Object setInterstitialElse() {
    return setInterstitial();
  }

  /** Shows the interstitial as soon as it has loaded. */
  public Object AdMob_Interstitial1$AdLoaded() {
    // Nothing here requests a new ad, so after the single LoadAd in Screen1$Initialize this shows
    // one ad per AdLoaded event.
    runtime.setThisForm();
    return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_SHOW_INTERSTITIAL_AD, LList.Empty, LList.Empty);
  }

  /**
   * Builds this screen's description. In the companion, each property, component and handler is
   * applied at once; otherwise it is queued for $define.
   */
  public final void run(CallContext $ctx) {
    // $result is the caller's consumer, and in the companion each writeValues sends one step's
    // result there. The no-argument run below replaces it with a consumer that discards
    // everything.
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form, as Screen1 and Screen1-global-vars.
    // Environment.make creates new ones, so bindings from an earlier run are not kept.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN1));
    FString globalVarsName = strings.stringAppend(new Object[] {misc.symbol$To$String(SYM_SCREEN1), "-global-vars"});
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Screen1 = null;
    form$Mnname$Mnsymbol = SYM_SCREEN1;
    // The queues are cleared before anything is added, which keeps repeated runs from stacking
    // duplicate entries.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the companion the design properties apply now. Otherwise they are wrapped in a promise so
    // $define forces them after every component exists.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(setDesignProperties(), $result);
    } else {
      addToFormDoAfterCreation(new Promise(designPropertiesThunk));
    }
    // The form's own handlers are bound before any component is queued. The order of addHandler
    // calls only sets the order of events$Mnto$Mnregister.
    addHandler(SYM_SCREEN1, SYM_INITIALIZE, SYM_SCREEN1_INITIALIZE, Screen1$Initialize);
    addHandler(SYM_SCREEN1, SYM_BACK_PRESSED, SYM_SCREEN1_BACK_PRESSED, Screen1$BackPressed);
    // The scroll arrangement is queued before the lists because they name it as their container,
    // and $define creates components in the order they were queued.
    addComponent($result, SYM_SCREEN1, CLASS_VERTICAL_SCROLL_ARRANGEMENT, SYM_VERTICAL_SCROLL_ARRANGEMENT1,
        verticalScrollArrangementThunk, verticalScrollArrangementElseThunk);
    for (int i = 0; i < LIST_NUMBERS.length; i++) {
      // The banner is queued just before list index 28. This gives it the same place in the
      // arrangement that its selectors 108 and 109 take in the constructor.
      if (i == ENTRIES_ABOVE_BANNER) {
        addComponent($result, SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_ADMOB_BANNER, SYM_ADMOB_BANNER1, adMobBannerThunk, adMobBannerElseThunk);
      }
      // Entry i is added to the arrangement with listThunks[i] and listElseThunks[i], and its
      // Click handler listClicks[i] is bound right after.
      addComponent($result, SYM_VERTICAL_SCROLL_ARRANGEMENT1, CLASS_LIST_VIEW_IMAGE_TEXT, SYM_LISTS[i], listThunks[i], listElseThunks[i]);
      addHandler(SYM_LISTS[i], SYM_CLICK, SYM_LIST_CLICKS[i], listClicks[i]);
    }
    // Both thunks are FALSE for the activity starter and the notifier, so no properties are set at
    // creation, and $define's property pass skips them.
    addComponent($result, SYM_SCREEN1, CLASS_ACTIVITY_STARTER, SYM_ACTIVITY_STARTER1, Boolean.FALSE, Boolean.FALSE);
    addComponent($result, SYM_SCREEN1, CLASS_NOTIFIER, SYM_NOTIFIER1, Boolean.FALSE, Boolean.FALSE);
    addHandler(SYM_NOTIFIER1, SYM_AFTER_CHOOSING, SYM_NOTIFIER1_AFTER_CHOOSING, Notifier1$AfterChoosing);
    addComponent($result, SYM_SCREEN1, CLASS_SIDE_MENU_LAYOUT, SYM_SIDE_MENU_LAYOUT1, sideMenuThunk, sideMenuElseThunk);
    addHandler(SYM_SIDE_MENU_LAYOUT1, SYM_ON_MENU_ITEM_CLICK, SYM_SIDE_MENU_LAYOUT1_ON_MENU_ITEM_CLICK, Side_Menu_Layout1$OnMenuItemClick);
    addComponent($result, SYM_SCREEN1, CLASS_ADMOB_INTERSTITIAL, SYM_ADMOB_INTERSTITIAL1, interstitialThunk, interstitialElseThunk);
    addHandler(SYM_ADMOB_INTERSTITIAL1, SYM_AD_LOADED, SYM_ADMOB_INTERSTITIAL1_AD_LOADED, AdMob_Interstitial1$AdLoaded);
    runtime.initRuntime();
  }

  /** In the companion, adds the component at once; otherwise queues it, container first. */
  private void addComponent(Consumer $result, Symbol container, FString type, Symbol name, Object thunk, Object elseThunk) {
    // The companion gets the plain thunk and writes the creation result to $result. The queued
    // path stores the else thunk, which $define runs in its property pass.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(container, type, name, thunk), $result);
    } else {
      addToComponents(container, type, name, elseThunk);
    }
  }

  /** Binds the handler under its full event name and registers the event for delegation. */
  private void addHandler(Symbol component, Symbol event, Symbol handlerName, ModuleMethod handler) {
    // In the companion the handler is bound and registered against the current form straight away.
    // Otherwise it is bound now in this form's environment, and registration waits for $define's
    // events loop.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(handlerName, handler);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.getName(), event.getName());
    } else {
      addToFormEnvironment(handlerName, handler);
      addToEvents(component, event);
    }
  }

  /**
   * Only the class name counts, so every Button instance gives "Button". dispatchGenericEvent
   * builds its "any$" handler keys from this.
   */
  public String getSimpleName(Object object) {
    // Calling this with null throws NullPointerException.
    return object.getClass().getSimpleName();
  }

  /**
   * Receives the text that the environment helpers and the dispatchers pass for logging, and does
   * nothing with it.
   */
  public void androidLogForm(Object message) {
  }

  public Object lookupInFormEnvironment(Symbol sym) {
    // Boolean.FALSE is the not-found value. dispatchGenericEvent relies on it to tell a missing
    // handler apart from a real one.
    return lookupInFormEnvironment(sym, Boolean.FALSE);
  }

  /**
   * A second call with the same symbol replaces the earlier binding.
   */
  public void addToFormEnvironment(Symbol sym, Object value) {
    // formatToString takes the format string as the first array element and fills each ~A with the
    // next element in turn. The message is built and logged before the put.
    Object[] formatArguments = new Object[4];
    formatArguments[0] = "Adding ~A to env ~A with value ~A";
    formatArguments[1] = sym;
    formatArguments[2] = form$Mnenvironment;
    formatArguments[3] = value;
    androidLogForm(Format.formatToString(0, formatArguments));
    // There is no null check on the environment, so calling this before run has created it throws
    // NullPointerException.
    form$Mnenvironment.put(sym, value);
  }

  public Object lookupInFormEnvironment(Symbol sym, Object notFound) {
    // only consult the environment once it exists
    boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(sym);
    return bound ? form$Mnenvironment.get(sym) : notFound;
  }

  /**
   * The form environment must already have been created by run. This method has no null check,
   * unlike lookupInFormEnvironment.
   */
  public boolean isBoundInFormEnvironment(Symbol sym) {
    return form$Mnenvironment.isBound(sym);
  }

  /**
   * Works like addToFormEnvironment but writes to the global-variable environment. $define calls
   * it once for each queued global, after first calling that global's thunk.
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
   * Each entry is a (component . event) pair. Prepending leaves the list newest first, and $define
   * walks it in that order without reversing it.
   */
  public void addToEvents(Object component, Object event) {
    // Example: adding (Screen1 . Initialize) and then (Screen1 . BackPressed) puts BackPressed
    // first, so $define registers it first.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }

  /**
   * Each entry is a four-element list: container, class name, component symbol, property thunk or
   * FALSE. $define reads the entries back by position, so this order is fixed.
   */
  public void addToComponents(Object container_name, Object component_type, Object component_object, Object init_thunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container_name, component_type, component_object, init_thunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object name, Object thunk) {
    // Each entry is a two-element list of a name and a thunk. $define reverses the list, so
    // globals are bound in the order they were added. It calls each thunk with no arguments to get
    // the value.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Entries here are promises. $define forces them after the globals are bound and before the
   * component property thunks run.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than as the string "null".
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a blocking alert built from the throwable's getMessage. The title is the
   * YailRuntimeError type if there is one, otherwise "Runtime Error". Failures while building the
   * alert propagate unchecked.
   */
  public void processException(Object ex) {
    try {
      // getMessage is looked up and called by name through GetNamedPart, so any object that has a
      // getMessage method can be passed in.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      // The last argument is the label of the alert's only button.
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()), (ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The event is handled only when the name is bound to this very component object. A different
    // object registered under the same name is ignored, and false is returned.
    SimpleSymbol sym = misc.string$To$Symbol(componentName);
    boolean bool;
    if (isBoundInFormEnvironment(sym)) {
      if (lookupInFormEnvironment(sym) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Scheme list that is spread over the handler's parameters,
          // so the handler's arity must match. The list Click handlers take four, and
          // AfterChoosing and OnMenuItemClick take one.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          bool = true;
        } catch (PermissionException exception) {
          // processException shows a blocking alert. After it, false is returned, just as in the
          // general failure branch.
          exception.printStackTrace();
          boolean isThisForm = this == component;
          // A PermissionNeeded event on the form itself is reported as an error. Any other denied
          // permission is turned into a PermissionDenied event on the form.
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
      // The name is not bound in this form at all, so its delegation is dropped and this event is
      // not handled here.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      bool = false;
    }
    // The result is true only when the handler ran to completion without throwing.
    return bool;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The key has the form any$<class>$<event>, for example any$Button$Click. It is shared by all
    // components of that class.
    Object[] nameParts = new Object[4];
    nameParts[0] = "any$";
    nameParts[1] = getSimpleName(component);
    nameParts[2] = "$";
    nameParts[3] = eventName;
    // Example: a Notifier's AfterChoosing event looks up any$Notifier$AfterChoosing. Nothing in
    // this form binds such a name, so the lookup returns FALSE and no handler runs.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // Generic handlers receive the component, then the notAlreadyHandled flag, then the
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

  public Object lookupHandler(Object componentName, Object eventName) {
    // This must produce the same key that run bound the handler under, such as Button1$Click.
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  @Override
  public void $define() {
    try {
      // Scheme becomes the default language before run, so the Kawa procedures used while building
      // and replaying the queues behave as Scheme.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure while building the queues is reported but does not stop creation. Whatever was
        // queued before the failure is still processed.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Set only after run has finished, so code that runs inside run still sees Screen1 as null.
      Screen1 = this;
      // The form must be bound under its own name before components are created, because top-level
      // components name Screen1 as their container.
      addToFormEnvironment(SYM_SCREEN1, this);
      // Registers each (component . event) pair with EventDispatcher against this form, newest
      // pair first.
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing restores the order in which run queued the components, so each container is
        // created before its children.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // This is queued after any other global, so it is bound last.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          // Entry positions, as addToComponents builds them: car is the container, cadr the class,
          // caddr the component symbol and cadddr the thunk.
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            // A container that is not a symbol raises WrongType. That is not a YailRuntimeError,
            // so the inner catch does not take it and the outer catch rethrows it.
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object container = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the named class with the container as its argument. The
          // container must already be bound, and the reversed queue order guarantees that for the
          // scroll arrangement and its lists.
          Object component = Invoke.make.apply2(componentType, container);
          // The Java field named like the component symbol, for example Button1, receives the new
          // object. Field names and symbol names must stay equal.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, component);
        }
        // Reversed, so globals are bound in the order they were queued.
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
          // applyToArgs calls the thunk with no arguments, and the result is bound, not the thunk
          // itself.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }
        // The deferred promises run in the order they were queued, after the globals are bound.
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          // force evaluates each promise. In this form the only promise queued is the
          // design-properties one from run.
          misc.force(((Pair) rest).getCar());
        }
        // Property pass. Every component now exists, so a thunk can refer to any of them.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Entries with FALSE have no property thunk and are skipped.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Initialize is called only after every component exists and has its properties set, so
          // handlers can refer to any component.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError ex) {
        // Only a YailRuntimeError becomes an alert here. Any other throwable skips the remaining
        // passes and is rethrown below.
        processException(ex);
      }
    } catch (Throwable e) {
      // Checked and unchecked throwables alike leave $define unchanged, wrapped in nothing.
      throw rethrow(e);
    }
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    // Output that run(CallContext) writes with writeValues is discarded by the void consumer.
    // runCleanup then restores the caller's consumer and rethrows any captured throwable.
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex = null;
    try {
      // Anything thrown is captured instead of escaping, so runCleanup always runs and puts the
      // caller's consumer back.
      run($ctx);
    } catch (Throwable ex) {
      $ex = ex;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  // throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call, and the cast is erased, so the original
    // throwable propagates unchanged. The RuntimeException return type lets callers write throw
    // rethrow(e), which tells the compiler the path ends there.
    throw (T) thrown;
  }
}
