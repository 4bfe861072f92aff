// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module whose procedures are selected by number.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody implements Runnable {
  /** The code a match method gives for an argument count that the selector does not take. */
  public static final int NO_MATCH = -1;

  /** Runs the module's top level; a module with none has nothing to do. */
  @Override
  public void run() {
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    // Each default apply here refuses the call, where Kawa's ModuleBody routes between applyN and
    // the counted apply methods.
    throw wrongCount(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw wrongCount(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw wrongCount(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongCount(method);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw wrongCount(method);
  }

  public int match0(ModuleMethod method, CallContext ctx) {
    // Each default match refuses, where Kawa's accepts a count within the method's numArgs.
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  /** Gives the caller back its consumer, then rethrows what the run threw, if anything. */
  public static void runCleanup(CallContext ctx, Throwable thrown, Consumer saved) {
    ctx.consumer = saved;
    if (thrown != null) {
      throw ModuleBody.<RuntimeException>sneaky(thrown);
    }
  }

  static IllegalArgumentException wrongCount(ModuleMethod method) {
    return new IllegalArgumentException("wrong number of arguments to " + method);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
