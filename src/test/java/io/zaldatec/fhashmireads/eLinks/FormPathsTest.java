/*
 * Drives the form-level paths that each generated screen provides beside its blocks, using
 * Robolectric to build the activities. These paths are event dispatch to handlers bound in the
 * form environment, generic any$ handlers, error dialogs, permission events, argument checks on
 * the exposed Scheme procedures, and companion mode. Each handler is an anonymous Procedure that
 * records its arguments in the shared calls list, so a test reads what each dispatch passed by
 * position. Some tests set the static companion flag and form pointer in the runtime, and @After
 * resets the flag so later tests start outside the companion.
 */
package io.zaldatec.fhashmireads.eLinks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The paths every screen's own code offers beside its blocks, run through GetApp. */
@RunWith(RobolectricTestRunner.class)
public class FormPathsTest {
  /**
   * Every handler from handler() appends its argument array here in dispatch order, and tests read
   * entries by index. JUnit makes a new instance per test, so the list starts empty each time.
   */
  private final List<Object[]> calls = new ArrayList<>();

  /** A handler that records its arguments, or throws the given error. */
  private Procedure handler(RuntimeException error) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        // The arguments are recorded before any throw, so a handler that fails still leaves its
        // call in the list.
        calls.add(args);
        if (error != null) {
          throw error;
        }
        return null;
      }
    };
  }

  /**
   * setup() takes the activity through create, start and resume, so the components exist and the
   * startup code has run before a test touches them.
   */
  private static GetApp open() {
    return Robolectric.buildActivity(GetApp.class).setup().get();
  }

  private static SimpleSymbol symbol(String name) {
    // string->symbol interns the name, so two calls with the same name give the same symbol; the
    // assertSame on symbolAppend relies on this.
    return misc.string$To$Symbol(name);
  }

  private static AlertDialog errorDialog(String title, String message) {
    // Only the latest dialog is read, so each check must come right after the action that raised
    // it.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertEquals(message, shadowOf(dialog).getMessage().toString());
    assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    return dialog;
  }

  @After
  public void leaveTheCompanion() {
    // The flag is a static runtime field, so a test that set it TRUE would otherwise leave every
    // later test in companion mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  @Test
  public void aFailingHandlerIsReportedAndItsButtonEndsTheApp() {
    GetApp screen = open();
    // For a YailRuntimeError the second constructor argument becomes the dialog title and the
    // first becomes the message. Any other exception gets the title "Runtime Error".
    screen.addToFormEnvironment(symbol("Button1$Click"), handler(new YailRuntimeError("Bad list", "List Error")));
    screen.Button1.getView().performClick();
    errorDialog("List Error", "Bad list");

    // Binding the same symbol again replaces the first handler, so the next click reaches only the
    // new one.
    screen.addToFormEnvironment(symbol("Button1$Click"), handler(new IllegalStateException("Broken")));
    screen.Button1.getView().performClick();
    errorDialog("Runtime Error", "Broken").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // Dialog button callbacks run through the main looper, so it is idled before isFinishing is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aFailureInRunIsReportedAndTheScreenStillOpens() {
    // TrackBill is built first and then set as the companion's current form. In that state
    // GetApp's startup fails with this message, yet the screen stays open and is still bound under
    // its own name.
    TrackBill other = Robolectric.buildActivity(TrackBill.class).setup().get();
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = other;
    GetApp screen = open();
    errorDialog("Runtime Error", "Component does not exist: GetApp");
    assertFalse(screen.isFinishing());
    assertSame(screen, screen.lookupInFormEnvironment(symbol("GetApp")));
  }

  @Test
  public void aDeniedPermissionRaisesPermissionDeniedOrTellsTheUser() {
    GetApp screen = open();
    screen.addToFormEnvironment(symbol("Button1$Click"), handler(new PermissionException("android.permission.CAMERA")));
    screen.Button1.getView().performClick();
    // With no PermissionDenied handler bound, a PermissionException from a handler is shown as a
    // dialog that names the permission and the event.
    errorDialog("Runtime Error", "Permission android.permission.CAMERA was denied in Click");

    screen.addToFormEnvironment(symbol("GetApp$PermissionDenied"), handler(null));
    // Once GetApp$PermissionDenied is bound and registered, the same failure raises that event
    // instead, with the component, the event name and the permission.
    EventDispatcher.registerEventForDelegation(screen, "GetApp", "PermissionDenied");
    screen.Button1.getView().performClick();
    assertArrayEquals(new Object[] {screen.Button1, "Click", "android.permission.CAMERA"}, calls.get(calls.size() - 1));

    screen.addToFormEnvironment(symbol("GetApp$PermissionNeeded"), handler(new PermissionException("android.permission.CALL_PHONE")));
    EventDispatcher.registerEventForDelegation(screen, "GetApp", "PermissionNeeded");
    // A PermissionException thrown inside the PermissionNeeded handler itself is not dispatched
    // again. It is shown as a dialog saying the permission is needed.
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    errorDialog("Runtime Error", "Permission android.permission.CALL_PHONE is needed");
  }

  @Test
  public void aGenericHandlerGetsTheComponentWhetherHandledAndTheArguments() {
    GetApp screen = open();
    screen.addToFormEnvironment(symbol("any$Button$Click"), handler(null));
    screen.addToFormEnvironment(symbol("any$Notifier$AfterChoosing"), handler(null));
    // Button1's click has no arguments, so its entry is only the button and FALSE. Notifier1's
    // AfterChoosing records TRUE before its "Yes" argument.
    screen.Button1.getView().performClick();
    screen.Notifier1.AfterChoosing("Yes");
    assertArrayEquals(new Object[] {screen.Button1, Boolean.FALSE}, calls.get(0));
    assertArrayEquals(new Object[] {screen.Notifier1, Boolean.TRUE, "Yes"}, calls.get(1));
  }

  @Test
  public void anEventUnderANameTheFormNoLongerBindsIsUnregistered() {
    GetApp screen = open();
    // Nothing is bound under Ghost when the first click happens. Binding Ghost and Ghost$Click
    // afterward runs no handler, so the list stays empty.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.Button1.getView().performClick();
    screen.addToFormEnvironment(symbol("Ghost"), screen.Button1);
    screen.addToFormEnvironment(symbol("Ghost$Click"), handler(null));
    screen.Button1.getView().performClick();
    assertTrue(calls.isEmpty());
  }

  @Test
  public void proceduresRejectWrongArgumentsAndSymbolsAppendInOrder() throws Throwable {
    GetApp screen = open();
    try {
      // The string "Button1" stands where the procedure needs a symbol, so WrongType reports
      // argument 1.
      screen.lookup$Mnin$Mnform$Mnenvironment.apply2("Button1", Boolean.FALSE);
      fail();
    } catch (WrongType e) {
      assertEquals("lookup-in-form-environment", e.procname);
      assertEquals(1, e.number);
    }
    try {
      // The first argument is a string where a component is needed, so the check fails on argument
      // 1.
      screen.dispatchEvent.apply4("Button1", "Button1", "Click", new Object[0]);
      fail();
    } catch (WrongType e) {
      assertEquals("dispatchEvent", e.procname);
      assertEquals(1, e.number);
    }
    // symbolAppend joins the symbol names and interns the result, so it gives the very symbol
    // handlers are bound under. A plain string part fails inside symbol->string.
    assertSame(symbol("Button1$Click"), GetApp.symbolAppend(new Object[] {symbol("Button1"), symbol("$Click")}));
    try {
      GetApp.symbolAppend(new Object[] {symbol("Button1"), "$Click"});
      fail();
    } catch (WrongType e) {
      assertEquals("symbol->string", e.procname);
    }
  }

  @Test
  public void schemeCallsReachEveryScreensDispatchAndErrorProcedures() throws Throwable {
    GetApp getApp = open();
    // Each screen has its own dispatch and error procedures, and the same checks run for all four
    // screens.
    procedures(getApp, "GetApp", getApp::addToFormEnvironment, getApp.dispatchEvent, getApp.dispatchGenericEvent, getApp.process$Mnexception);
    TrackBill trackBill = Robolectric.buildActivity(TrackBill.class).setup().get();
    procedures(trackBill, "TrackBill", trackBill::addToFormEnvironment, trackBill.dispatchEvent, trackBill.dispatchGenericEvent, trackBill.process$Mnexception);
    Promotion promotion = Robolectric.buildActivity(Promotion.class).setup().get();
    procedures(promotion, "Promotion", promotion::addToFormEnvironment, promotion.dispatchEvent, promotion.dispatchGenericEvent, promotion.process$Mnexception);
    Screen1 screen1 = Robolectric.buildActivity(Screen1.class).setup().get();
    procedures(screen1, "Screen1", screen1::addToFormEnvironment, screen1.dispatchEvent, screen1.dispatchGenericEvent, screen1.process$Mnexception);
  }

  private void procedures(Form screen, String name, BiConsumer<Symbol, Object> bind, ModuleMethod dispatchEvent,
      ModuleMethod dispatchGenericEvent, ModuleMethod processException) throws Throwable {
    // One test runs this for four screens, so the list is cleared to make indexes 0 and 1 refer to
    // this screen.
    calls.clear();
    bind.accept(symbol(name + "$Ping"), handler(null));
    bind.accept(symbol("any$" + name + "$Ping"), handler(null));
    // dispatchEvent gives TRUE here and passes only the event's argument "x". dispatchGenericEvent
    // passes the screen, the handled flag TRUE and then "x".
    assertEquals(Boolean.TRUE, dispatchEvent.apply4(screen, name, "Ping", new Object[] {"x"}));
    dispatchGenericEvent.apply4(screen, "Ping", Boolean.TRUE, new Object[] {"x"});
    assertArrayEquals(new Object[] {"x"}, calls.get(0));
    assertArrayEquals(new Object[] {screen, Boolean.TRUE, "x"}, calls.get(1));
    // process-exception with a plain exception shows the same "Runtime Error" dialog that a
    // failing handler does.
    processException.apply1(new IllegalStateException("Broken"));
    errorDialog("Runtime Error", "Broken");
  }

  @Test
  public void theCompanionBuildsTheScreenAtOnceAndHearsItsErrors() throws Throwable {
    GetApp screen = open();
    Object oldButton = screen.Button1;
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = screen;
    // In companion mode run() builds the components again, so Button1 is a new object. It sits in
    // the first child of the scroll arrangement and is still wired to the mail send.
    screen.run();
    assertNotSame(oldButton, screen.Button1);
    assertEquals("S E N D        E M A I L", ((TextView) screen.Button1.getView()).getText().toString());
    assertSame(((android.view.ViewGroup) screen.Vertical_Scroll_Arrangement1.getView()).getChildAt(0), screen.Button1.getView().getParent());
    ((TextView) screen.Text_Box1.getView()).setText("Now");
    // The empty body shows that Text_Box2 is empty on the rebuilt screen, while the subject comes
    // from Text_Box1.
    screen.Button1.getView().performClick();
    assertEquals("mailto:orders@mail.example?subject=Now&body=\n\n",
        shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());

    // The procedure and the method both queue their message, and popQueue returns the messages in
    // call order.
    screen.send$Mnerror.apply1("first");
    screen.sendError("second");
    assertEquals(Arrays.asList("first", "second"), RetValManager.popQueue());
  }
}
