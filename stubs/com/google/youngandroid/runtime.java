// Stand-in for App Inventor's blocks runtime (runtime.scm compiled by Kawa): a component named by a
// symbol is the one bound in the current form's environment; values are coerced to the type the
// blocks name (text, number, boolean) and handed to the component's property or method of that name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();

  /** On (anything but FALSE) only while App Inventor's companion runs the screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The form that component names are resolved in. */
  public static Object $Stthis$Mnform$St;

  public static Object $Stthe$Mnnull$Mnvalue$St;

  /** (get-property component property) */
  public static final Procedure get$Mnproperty = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return Invoke.invokeMethod(lookupComponent(args[0]), args[1].toString(), new Object[0]);
    }
  };

  /** (open-another-screen name) */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Form) $Stthis$Mnform$St).switchForm(args[0].toString());
      return null;
    }
  };

  /** (close-application) */
  public static final Procedure close$Mnapplication = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Form) $Stthis$Mnform$St).finishApplication();
      return null;
    }
  };

  private boolean ready;

  /** Readies the module once: Scheme becomes the default language. */
  @Override
  public synchronized void run() {
    if (!ready) {
      Language.setDefaults(Scheme.getInstance());
      ready = true;
    }
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    try {
      return Invoke.invokeMethod(lookupComponent(component), property.toString(), new Object[] {coerce(value, type)});
    } catch (Throwable e) {
      throw sneaky(e);
    }
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
    try {
      return Invoke.invokeMethod(lookupComponent(component), method.toString(), coerceAll(args, types).toArray());
    } catch (Throwable e) {
      throw sneaky(e);
    }
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) {
    try {
      return ((Procedure) procedure).applyN(coerceAll(args, types).toArray());
    } catch (Throwable e) {
      throw sneaky(e);
    }
  }

  /** Makes the form on screen the current one. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    Environment globals = (Environment) field($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Environment) field($Stthis$Mnform$St, "form$Mnenvironment")).put(name, value);
  }

  /** Text from a component comes back as a Java string; other values as they are. */
  public static Object sanitizeComponentData(Object value) {
    // Java collections pass through unchanged, where the real runtime turns them into YAIL lists.
    return value instanceof CharSequence ? value.toString() : value;
  }

  /** In the companion: makes the component at once inside its container and applies its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(type, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      if (initThunk != Boolean.FALSE) {
        ((Procedure) initThunk).apply0();
      }
      return component;
    } catch (Throwable e) {
      throw sneaky(e);
    }
  }

  /** A symbol names a component of the current form, or the form itself; anything else is itself. */
  static Object lookupComponent(Object component) {
    if (!(component instanceof Symbol)) {
      return component;
    }
    Environment environment = (Environment) field($Stthis$Mnform$St, "form$Mnenvironment");
    if (environment.isBound((Symbol) component)) {
      return environment.get((Symbol) component);
    }
    if (component == field($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
      return $Stthis$Mnform$St;
    }
    throw new YailRuntimeError("Component does not exist: " + component, "Runtime Error");
  }

  private static List<Object> coerceAll(Object args, Object types) {
    List<Object> coerced = new ArrayList<>();
    for (Object rest = args; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      Object type = types instanceof Pair ? ((Pair) types).getCar() : null;
      coerced.add(coerce(((Pair) rest).getCar(), type));
      types = types instanceof Pair ? ((Pair) types).getCdr() : types;
    }
    return coerced;
  }

  private static Object coerce(Object value, Object type) {
    String name = type == null ? "any" : type.toString();
    if (name.equals("text")) {
      // A Double 3.0 becomes "3.0" here, where the real runtime writes whole numbers without the
      // decimal part.
      return value == null ? "" : value.toString();
    }
    if (name.equals("number") && !(value instanceof Number)) {
      try {
        // Text such as "5" becomes the Double 5.0, where the real runtime reads it as an exact
        // integer.
        return Double.valueOf(String.valueOf(value).trim());
      } catch (NumberFormatException e) {
        throw new YailRuntimeError("Cannot use " + value + " as a number", "Bad arguments");
      }
    }
    if (name.equals("boolean") && !(value instanceof Boolean)) {
      throw new YailRuntimeError("Cannot use " + value + " as true or false", "Bad arguments");
    }
    return value;
  }

  private static Object field(Object form, String name) {
    try {
      return form.getClass().getField(name).get(form);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(name + " of " + form, e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
