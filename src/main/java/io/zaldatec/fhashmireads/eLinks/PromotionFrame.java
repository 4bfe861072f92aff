/*
 * Routes calls on Promotion's ModuleMethods back to the form. Each ModuleMethod carries the
 * selector number given in Promotion's constructor. For an N-argument call, matchN checks argument
 * types and stores the arguments in the CallContext, returning 0 on success, and applyN switches
 * on the selector to call the matching Promotion method. Selectors 17 to 28 take no arguments, the
 * one- and two-argument cases cover the environment and queue helpers, and 9, 14 and 15 take four.
 * Any other selector falls through to ModuleBody's own implementation.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class PromotionFrame extends ModuleBody {
	/**
	 * The Promotion constructor sets this back-pointer before any ModuleMethod is called, and
	 * every instance-method case dereferences it.
	 */
	Promotion form;

	/**
	 * Accepts selectors 17 to 28 with no arguments by recording the method and pc 0 in the call
	 * context; other selectors go to ModuleBody.
	 */
	@Override
	public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
	
	/**
	 * Maps zero-argument selectors to Promotion: 17 to returnNull, 18 to $define, 19 to
	 * setDesignProperties, 20, 23 and 28 to the three event handlers, and 21, 22 and 24 to 27 to
	 * the property thunks. Only 18, 20, 23 and 28 use form, and $define yields Values.empty
	 * because it returns void.
	 */
	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return Promotion.returnNull();
            case 18:
                this.form.$define();
                return Values.empty;
            case 19:
                return Promotion.setDesignProperties();
            case 20:
                return this.form.Promotion$Initialize();
            case 21:
                return Promotion.setBanner1AdUnitId();
            case 22:
                return Promotion.setBanner1AdUnitIdInit();
            case 23:
                return this.form.AdMob_Banner1$AdLoaded();
            case 24:
                return Promotion.setWebViewerHomeUrl();
            case 25:
                return Promotion.setWebViewerHomeUrlInit();
            case 26:
                return Promotion.setBanner2AdUnitId();
            case 27:
                return Promotion.setBanner2AdUnitIdInit();
            case 28:
                return this.form.AdMob_Banner2$AdLoaded();
            default:
                return super.apply0(moduleMethod);
        }
    }

	/**
	 * Each Symbol argument is cast with a WrongType that names the Scheme procedure and argument
	 * position 1. Void methods return Values.empty, and selector 6 boxes its boolean. Any
	 * throwable, WrongType included, is rethrown unchanged.
	 */
	@Override
	public Object apply1(final ModuleMethod moduleMethod, Object object) {
		try {
			switch (moduleMethod.selector) {
			case 1:
				return this.form.getSimpleName(object);
			case 2:
				this.form.androidLogForm(object);
				return Values.empty;
			case 4: {
				Symbol symbol;
				try {
					symbol = (Symbol) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "lookup-in-form-environment", 1, object);
				}
				return this.form.lookupInFormEnvironment(symbol);
			}
			case 6: {
				Symbol symbol;
				try {
					symbol = (Symbol) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "is-bound-in-form-environment", 1, object);
				}
				return (this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
			}
			case 11:
				this.form.addToFormDoAfterCreation(object);
				return Values.empty;
			case 12:
				this.form.sendError(object);
				return Values.empty;
			case 13:
				this.form.processException(object);
				return Values.empty;
			default:
				return super.apply1(moduleMethod, object);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Selectors 1, 2, 11 and 12 accept any value; 4 and 6 need a Symbol and 13 a Throwable, and a
	 * mismatch returns a negative code instead of filling the context.
	 */
	@Override
	public int match1(final ModuleMethod moduleMethod, final Object value, final CallContext callContext) {
		switch (moduleMethod.selector) {
		case 1:
		case 2:
		case 11:
		case 12:
			callContext.value1 = value;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 6:
		case 4:
			if (!(value instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		case 13:
			if (!(value instanceof Throwable)) {
				return -786431;
			}
			callContext.value1 = value;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		default:
			return super.match1(moduleMethod, value, callContext);
		}
	}

	/**
	 * Selector 4 also appears here, so lookup-in-form-environment can be called with an explicit
	 * notFound value instead of the Boolean.FALSE default of the one-argument form.
	 */
	@Override
	public Object apply2(final ModuleMethod moduleMethod, Object object, Object object2) {
		try {
			switch (moduleMethod.selector) {
			case 3: {
				Symbol symbol;
				try {
					symbol = (Symbol) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "add-to-form-environment", 1, object);
				}
				this.form.addToFormEnvironment(symbol, object2);
				return Values.empty;
			}
			case 4: {
				Symbol symbol;
				try {
					symbol = (Symbol) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "lookup-in-form-environment", 1, object);
				}
				return this.form.lookupInFormEnvironment(symbol, object2);
			}
			case 7: {
				Symbol symbol;
				try {
					symbol = (Symbol) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "add-to-global-var-environment", 1, object);
				}
				this.form.addToGlobalVarEnvironment(symbol, object2);
				return Values.empty;
			}
			case 8:
				this.form.addToEvents(object, object2);
				return Values.empty;
			case 10:
				this.form.addToGlobalVars(object, object2);
				return Values.empty;
			case 16:
				return this.form.lookupHandler(object, object2);
			default:
				return super.apply2(moduleMethod, object, object2);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Only the first argument is checked, and only for 3, 4 and 7; the second argument is passed
	 * through for every selector.
	 */
	@Override
	public int match2(final ModuleMethod moduleMethod, final Object value, final Object value2,
			final CallContext callContext) {
		switch (moduleMethod.selector) {
		case 16:
		case 8:
		case 10:
			callContext.value1 = value;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		case 4:
		case 3:
		case 7:
			if (!(value instanceof Symbol)) {
				return -786431;
			}
			callContext.value1 = value;
			callContext.value2 = value2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		default:
			return super.match2(moduleMethod, value, value2, callContext);
		}
	}

	/**
	 * Selector 14 casts all four arguments, reporting the failing position 1 to 4, and boxes
	 * dispatchEvent's result. Selector 15 leaves the third argument uncast, so any value but
	 * Boolean.FALSE, such as Boolean.TRUE or 0, makes notAlreadyHandled true.
	 */
	@Override
	public Object apply4(final ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) {
		try {
			switch (moduleMethod.selector) {
			case 9:
				this.form.addToComponents(object, object2, object3, object4);
				return Values.empty;
			case 14: {
				Component component;
				try {
					component = (Component) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchEvent", 1, object);
				}
				String componentName;
				try {
					componentName = (String) object2;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchEvent", 2, object2);
				}
				String eventName;
				try {
					eventName = (String) object3;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchEvent", 3, object3);
				}
				Object[] args;
				try {
					args = (Object[]) object4;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchEvent", 4, object4);
				}
				return (this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
			}
			case 15: {
				Component component;
				try {
					component = (Component) object;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchGenericEvent", 1, object);
				}
				String eventName;
				try {
					eventName = (String) object2;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchGenericEvent", 2, object2);
				}
				Object[] args;
				try {
					args = (Object[]) object4;
				} catch (ClassCastException ex) {
					throw new WrongType(ex, "dispatchGenericEvent", 4, object4);
				}
				this.form.dispatchGenericEvent(component, eventName, object3 != Boolean.FALSE, args);
				return Values.empty;
			}
			default:
				return super.apply4(moduleMethod, object, object2, object3, object4);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * For 14 the checks stop at the first mismatch with a code specific to that position, after
	 * the earlier values have already been stored; 15 checks only the first two arguments, and 9
	 * checks none.
	 */
	@Override
	public int match4(final ModuleMethod moduleMethod, final Object value, final Object value2, final Object value3,
			final Object value4, final CallContext callContext) {
		switch (moduleMethod.selector) {
		case 14:
			if (!(value instanceof Component)) {
				return -786431;
			}
			callContext.value1 = value;
			if (!(value2 instanceof String)) {
				return -786430;
			}
			callContext.value2 = value2;
			if (!(value3 instanceof String)) {
				return -786429;
			}
			callContext.value3 = value3;
			if (!(value4 instanceof Object[])) {
				return -786428;
			}
			callContext.value4 = value4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		case 15:
			if (!(value instanceof Component)) {
				return -786431;
			}
			callContext.value1 = value;
			if (!(value2 instanceof String)) {
				return -786430;
			}
			callContext.value2 = value2;
			callContext.value3 = value3;
			callContext.value4 = value4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		case 9:
			callContext.value1 = value;
			callContext.value2 = value2;
			callContext.value3 = value3;
			callContext.value4 = value4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		default:
			return super.match4(moduleMethod, value, value2, value3, value4, callContext);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
