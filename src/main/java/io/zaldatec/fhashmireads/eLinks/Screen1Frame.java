/*
 * Routes calls by selector number to the procedures and event handlers of the Screen1 object held
 * in owner, following the match-then-apply scheme of the gnu.expr ModuleBody class. Each matchN
 * method checks the N arguments for a selector it knows, stores them with the procedure in the
 * CallContext and returns 0, or returns a negative code naming the first bad argument position.
 * Each applyN method then casts the arguments where a type is required, calls the matching owner
 * method and returns its result, Values.empty or a boxed Boolean. The only shared state is the
 * owner field. Any selector a method does not list is passed to the ModuleBody superclass, so a
 * selector must appear in both the match and the apply method of its argument count.
 */
package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Calls procedures by selector number, each on the Screen1 held in owner. One number names one
 * procedure. Zero-argument and four-argument selectors are interleaved, which is why apply0 skips
 * 26, 29, 32 and so on.
 */
public class Screen1Frame extends ModuleBody {
    /**
     * Must be set before any handled selector is applied, because every case dereferences it.
     */
    Screen1 owner;

    /**
     * Runs zero-argument procedures and returns each result unchanged. Unlike the other apply
     * methods it declares Throwable instead of using rethrow.
     */
    public Object apply0(ModuleMethod proc) throws Throwable {
        // Only proc.selector is read here, so any ModuleMethod carrying the same selector number
        // runs the same case, whatever else it holds.
        switch (proc.selector) {
            default:
                // Selectors not listed below, including the four-argument ones such as 26 and the
                // one-argument ones such as 122 and 125, are passed to the superclass rather than
                // handled here.
                return super.apply0(proc);
            case 17:
                // Selectors 17 to 23 call single form-level methods. From 24 on, most cases come
                // in pairs: a set method and its Else variant for one numbered component.
                return this.owner.nullValue();
            case 18:
                // $define returns nothing, so the call yields Values.empty to give the caller a
                // value.
                this.owner.$define();
                return Values.empty;
            case 19:
                // Like the other owner calls here, this result is returned unchanged; no case
                // wraps or converts what the owner method gives back.
                return this.owner.setDesignProperties();
            case 20:
                return this.owner.Screen1$Initialize();
            case 21:
                return this.owner.Screen1$BackPressed();
            case 22:
                return this.owner.setVerticalScrollArrangement();
            case 23:
                return this.owner.setVerticalScrollArrangementElse();
            case 24:
                // Worked pattern: 24 and 25 are the set and Else methods for number 15, and 26,
                // absent here, is its Click handler in apply4. Each later list-view number repeats
                // this as three consecutive selectors, e.g. 27, 28 and 29 for number 1, and 30, 31
                // and 32 for number 2.
                return this.owner.setListViewImageAndText15();
            case 25:
                return this.owner.setListViewImageAndText15Else();
            case 27:
                return this.owner.setListViewImageAndText1();
            case 28:
                return this.owner.setListViewImageAndText1Else();
            case 30:
                return this.owner.setListViewImageAndText2();
            case 31:
                return this.owner.setListViewImageAndText2Else();
            case 33:
                return this.owner.setListViewImageAndText3();
            case 34:
                return this.owner.setListViewImageAndText3Else();
            case 36:
                return this.owner.setListViewImageAndText4();
            case 37:
                return this.owner.setListViewImageAndText4Else();
            case 39:
                return this.owner.setListViewImageAndText5();
            case 40:
                return this.owner.setListViewImageAndText5Else();
            case 42:
                return this.owner.setListViewImageAndText6();
            case 43:
                return this.owner.setListViewImageAndText6Else();
            case 45:
                return this.owner.setListViewImageAndText7();
            case 46:
                return this.owner.setListViewImageAndText7Else();
            case 48:
                return this.owner.setListViewImageAndText8();
            case 49:
                return this.owner.setListViewImageAndText8Else();
            case 51:
                return this.owner.setListViewImageAndText9();
            case 52:
                return this.owner.setListViewImageAndText9Else();
            case 54:
                return this.owner.setListViewImageAndText10();
            case 55:
                return this.owner.setListViewImageAndText10Else();
            case 57:
                return this.owner.setListViewImageAndText11();
            case 58:
                return this.owner.setListViewImageAndText11Else();
            case 60:
                return this.owner.setListViewImageAndText12();
            case 61:
                return this.owner.setListViewImageAndText12Else();
            case 63:
                return this.owner.setListViewImageAndText13();
            case 64:
                return this.owner.setListViewImageAndText13Else();
            case 66:
                return this.owner.setListViewImageAndText14();
            case 67:
                return this.owner.setListViewImageAndText14Else();
            case 69:
                // Numbers 16 to 27 keep the triple pattern, so the number can be derived from the
                // selector: 69 to 71 are number 16 and 102 to 104 are number 27.
                return this.owner.setListViewImageAndText16();
            case 70:
                return this.owner.setListViewImageAndText16Else();
            case 72:
                return this.owner.setListViewImageAndText17();
            case 73:
                return this.owner.setListViewImageAndText17Else();
            case 75:
                return this.owner.setListViewImageAndText18();
            case 76:
                return this.owner.setListViewImageAndText18Else();
            case 78:
                return this.owner.setListViewImageAndText19();
            case 79:
                return this.owner.setListViewImageAndText19Else();
            case 81:
                return this.owner.setListViewImageAndText20();
            case 82:
                return this.owner.setListViewImageAndText20Else();
            case 84:
                return this.owner.setListViewImageAndText21();
            case 85:
                return this.owner.setListViewImageAndText21Else();
            case 87:
                return this.owner.setListViewImageAndText22();
            case 88:
                return this.owner.setListViewImageAndText22Else();
            case 90:
                return this.owner.setListViewImageAndText23();
            case 91:
                return this.owner.setListViewImageAndText23Else();
            case 93:
                return this.owner.setListViewImageAndText24();
            case 94:
                return this.owner.setListViewImageAndText24Else();
            case 96:
                return this.owner.setListViewImageAndText25();
            case 97:
                return this.owner.setListViewImageAndText25Else();
            case 99:
                return this.owner.setListViewImageAndText26();
            case 100:
                return this.owner.setListViewImageAndText26Else();
            case 102:
                return this.owner.setListViewImageAndText27();
            case 103:
                return this.owner.setListViewImageAndText27Else();
            case 105:
                // Number 33 takes selectors 105 to 107, ahead of 31, 32, 30 and 34, so past this
                // point the numeric suffix no longer rises with the selector.
                return this.owner.setListViewImageAndText33();
            case 106:
                return this.owner.setListViewImageAndText33Else();
            case 108:
                // Selectors 108 and 109 form a pair with no third, four-argument selector, so the
                // next triple starts at 110 instead of 111.
                return this.owner.setAdMobBanner();
            case 109:
                return this.owner.setAdMobBannerElse();
            case 110:
                return this.owner.setListViewImageAndText31();
            case 111:
                return this.owner.setListViewImageAndText31Else();
            case 113:
                return this.owner.setListViewImageAndText32();
            case 114:
                return this.owner.setListViewImageAndText32Else();
            case 116:
                return this.owner.setListViewImageAndText30();
            case 117:
                return this.owner.setListViewImageAndText30Else();
            case 119:
                return this.owner.setListViewImageAndText34();
            case 120:
                return this.owner.setListViewImageAndText34Else();
            case 123:
                // Selector 122, between 120 and 123, is a one-argument handler in apply1, so this
                // pair starts at 123.
                return this.owner.setSideMenu();
            case 124:
                return this.owner.setSideMenuElse();
            case 126:
                // Selector 125, between the pair above and this one, is also a one-argument
                // handler, handled in apply1.
                return this.owner.setInterstitial();
            case 127:
                return this.owner.setInterstitialElse();
            case 128:
                // Selector 128 is the last zero-argument case and the highest selector in the
                // class; match0 lists exactly the same set of numbers as these cases.
                return this.owner.AdMob_Interstitial1$AdLoaded();
        }
    }

    /**
     * Runs one-argument procedures. Methods with no result answer Values.empty.
     */
    public Object apply1(ModuleMethod proc, Object arg1) {
        // The try wraps the whole switch, so any exception from an owner method, checked or not,
        // leaves through rethrow without being wrapped in another exception.
        try {

            switch (proc.selector) {
                default:
                    // Any selector without a one-argument case here, including the zero-, two- and
                    // four-argument ones, goes to the superclass.
                    return super.apply1(proc, arg1);
                case 1:
                    // Selectors 1 and 2 pass the argument on with no cast; match1 also accepts any
                    // value for them.
                    return this.owner.getSimpleName(arg1);
                case 2:
                    this.owner.androidLogForm(arg1);
                    return Values.empty;
                case 4:
                    // The variable symbol is declared once in case 4 and reused by case 6 without
                    // redeclaring it, which works because all cases of a switch share one block
                    // scope.
                    Symbol symbol;
                    // A failed cast becomes a WrongType that carries the procedure name and the
                    // 1-based argument position, here 1.
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    // This one-argument form calls lookupInFormEnvironment with the Symbol alone;
                    // the two-argument form in apply2 passes arg2 to the same owner method name as
                    // well.
                    return this.owner.lookupInFormEnvironment(symbol);
                case 6:
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                    }
                    // The boolean result is boxed to the shared Boolean constants so that callers
                    // receive an Object.
                    return this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                // Selectors 11, 12 and 13 discard whatever the owner method produces and give the
                // caller Values.empty.
                case 11:
                    this.owner.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.owner.sendError(arg1);
                    return Values.empty;
                // The Throwable requirement for selector 13 is checked only in match1; this case
                // passes arg1 on without a cast.
                case 13:
                    this.owner.processException(arg1);
                    return Values.empty;
                case 122:
                    // Selectors 122 and 125 return the handler result as it is, unlike the void
                    // cases above.
                    return this.owner.Notifier1$AfterChoosing(arg1);
                case 125:
                    return this.owner.Side_Menu_Layout1$OnMenuItemClick(arg1);
            }
        } catch (Throwable e) {
            // Catches the WrongType errors thrown above too, and passes them on unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Runs two-argument procedures.
     */
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        // As in apply1, every exception from this switch leaves through rethrow unchanged.
        try {

            switch (proc.selector) {
                default:
                    // Selectors without a two-argument case here, such as 6 or 13, go to the
                    // superclass; selector 4 is the only one shared with apply1.
                    return super.apply2(proc, arg1, arg2);
                case 3:
                    Symbol symbol;
                    try {
                        // The cast runs before any call on owner, so a non-Symbol first argument
                        // fails with a WrongType for add-to-form-environment and nothing is added.
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    this.owner.addToFormEnvironment(symbol, arg2);
                    return Values.empty;
                // Selector 4 is also handled by apply1, so lookup-in-form-environment works with
                // one or two arguments.
                case 4:
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    // arg2 is passed on without a check; match2 likewise stores it without a type
                    // test.
                    return this.owner.lookupInFormEnvironment(symbol, arg2);
                case 7:
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    this.owner.addToGlobalVarEnvironment(symbol, arg2);
                    return Values.empty;
                case 8:
                    // Selectors 8 and 10 pass both values on unchecked and return Values.empty,
                    // while 16 returns the result of lookupHandler as it is.
                    this.owner.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.owner.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    return this.owner.lookupHandler(arg1, arg2);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Runs four-argument procedures. Selector 14 casts its arguments to Component, String, String
     * and Object[], reporting the failing position as 1 to 4.
     */
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        // As in the other apply methods, exceptions leave through rethrow unchanged.
        try {

            switch (proc.selector) {
                default:
                    // Unlisted selectors, including the zero-argument set and Else methods, go to
                    // the superclass.
                    return super.apply4(proc, arg1, arg2, arg3, arg4);
                case 9:
                    // Selector 9 passes all four values unchecked to addToComponents and yields no
                    // value.
                    this.owner.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    Component component;
                    String componentName, eventName;
                    Object[] args;
                    try {
                        // Casts run in argument order, so if both arg1 and arg3 have the wrong
                        // type, the WrongType reports position 1 only and the later casts never
                        // run.
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    try {
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // The boolean result is boxed to Boolean.TRUE or Boolean.FALSE, as in apply1.
                    return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                case 15:
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                    }
                    try {
                        eventName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                    // Any value other than Boolean.FALSE counts as true
                    boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                    try {
                        // Position 3 has no cast here, so the WrongType positions reported for
                        // dispatchGenericEvent are only 1, 2 and 4.
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                    }
                    // Any result of dispatchGenericEvent is discarded, so selector 15 yields
                    // Values.empty, while selector 14 yields a Boolean.
                    this.owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                case 26:
                    // The click handlers receive their four values exactly as match4 stored them,
                    // with no casts. Selector 26 belongs to number 15, following the set, Else and
                    // Click triple described in apply0.
                    return this.owner.List_View_Image_and_Text15$Click(arg1, arg2, arg3, arg4);
                case 29:
                    return this.owner.List_View_Image_and_Text1$Click(arg1, arg2, arg3, arg4);
                case 32:
                    return this.owner.List_View_Image_and_Text2$Click(arg1, arg2, arg3, arg4);
                case 35:
                    return this.owner.List_View_Image_and_Text3$Click(arg1, arg2, arg3, arg4);
                case 38:
                    return this.owner.List_View_Image_and_Text4$Click(arg1, arg2, arg3, arg4);
                case 41:
                    return this.owner.List_View_Image_and_Text5$Click(arg1, arg2, arg3, arg4);
                case 44:
                    return this.owner.List_View_Image_and_Text6$Click(arg1, arg2, arg3, arg4);
                case 47:
                    return this.owner.List_View_Image_and_Text7$Click(arg1, arg2, arg3, arg4);
                case 50:
                    return this.owner.List_View_Image_and_Text8$Click(arg1, arg2, arg3, arg4);
                case 53:
                    return this.owner.List_View_Image_and_Text9$Click(arg1, arg2, arg3, arg4);
                case 56:
                    return this.owner.List_View_Image_and_Text10$Click(arg1, arg2, arg3, arg4);
                case 59:
                    return this.owner.List_View_Image_and_Text11$Click(arg1, arg2, arg3, arg4);
                case 62:
                    return this.owner.List_View_Image_and_Text12$Click(arg1, arg2, arg3, arg4);
                case 65:
                    return this.owner.List_View_Image_and_Text13$Click(arg1, arg2, arg3, arg4);
                case 68:
                    return this.owner.List_View_Image_and_Text14$Click(arg1, arg2, arg3, arg4);
                case 71:
                    return this.owner.List_View_Image_and_Text16$Click(arg1, arg2, arg3, arg4);
                case 74:
                    return this.owner.List_View_Image_and_Text17$Click(arg1, arg2, arg3, arg4);
                case 77:
                    return this.owner.List_View_Image_and_Text18$Click(arg1, arg2, arg3, arg4);
                case 80:
                    return this.owner.List_View_Image_and_Text19$Click(arg1, arg2, arg3, arg4);
                case 83:
                    return this.owner.List_View_Image_and_Text20$Click(arg1, arg2, arg3, arg4);
                case 86:
                    return this.owner.List_View_Image_and_Text21$Click(arg1, arg2, arg3, arg4);
                case 89:
                    return this.owner.List_View_Image_and_Text22$Click(arg1, arg2, arg3, arg4);
                case 92:
                    return this.owner.List_View_Image_and_Text23$Click(arg1, arg2, arg3, arg4);
                case 95:
                    return this.owner.List_View_Image_and_Text24$Click(arg1, arg2, arg3, arg4);
                case 98:
                    return this.owner.List_View_Image_and_Text25$Click(arg1, arg2, arg3, arg4);
                case 101:
                    return this.owner.List_View_Image_and_Text26$Click(arg1, arg2, arg3, arg4);
                case 104:
                    return this.owner.List_View_Image_and_Text27$Click(arg1, arg2, arg3, arg4);
                case 107:
                    return this.owner.List_View_Image_and_Text33$Click(arg1, arg2, arg3, arg4);
                case 112:
                    return this.owner.List_View_Image_and_Text31$Click(arg1, arg2, arg3, arg4);
                case 115:
                    return this.owner.List_View_Image_and_Text32$Click(arg1, arg2, arg3, arg4);
                case 118:
                    return this.owner.List_View_Image_and_Text30$Click(arg1, arg2, arg3, arg4);
                case 121:
                    // Selector 121 is the last four-argument selector and ends the triple for
                    // number 34.
                    return this.owner.List_View_Image_and_Text34$Click(arg1, arg2, arg3, arg4);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * Accepts every zero-argument selector that apply0 handles. A selector must be listed both
     * here and in apply0, otherwise the call falls to the superclass.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        // Only proc.selector decides the result; ctx is written only for accepted selectors.
        switch (proc.selector) {
            default:
                // Selectors not listed here, such as the four-argument click selectors 26, 29 and
                // so on, get the superclass's answer.
                return super.match0(proc, ctx);
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
            case 48:
            case 49:
            case 51:
            case 52:
            case 54:
            case 55:
            case 57:
            case 58:
            case 60:
            case 61:
            case 63:
            case 64:
            case 66:
            case 67:
            case 69:
            case 70:
            case 72:
            case 73:
            case 75:
            case 76:
            case 78:
            case 79:
            case 81:
            case 82:
            case 84:
            case 85:
            case 87:
            case 88:
            case 90:
            case 91:
            case 93:
            case 94:
            case 96:
            case 97:
            case 99:
            case 100:
            case 102:
            case 103:
            case 105:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 113:
            case 114:
            case 116:
            case 117:
            case 119:
            case 120:
            case 123:
            case 124:
            case 126:
            case 127:
            case 128:
                // pc records how many values were stored in the context, here none. Every match
                // method sets it to the count it stored: 0, 1, 2 or 4.
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
        }
    }

    /**
     * Routes one-argument calls. Each selector accepted here must also have a case in apply1, or
     * apply1 hands it to the superclass.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // The cases run in this order: 13 with its own Throwable check, then the group that takes
        // any value, then 4 and 6, which fall out of the switch into the Symbol check.
        switch (proc.selector) {
            default:
                return super.match1(proc, arg1, ctx);
            case 13:
                // Selector 13 accepts only a Throwable argument. The other one-argument selectors
                // above take any value.
                if (!(arg1 instanceof Throwable)) {
                    // A zero return accepts the call. The negative codes reject it and differ by
                    // one per argument position: -786431 for the first argument, up to -786428 for
                    // the fourth.
                    return -786431;
                }
                // These stores come in a different order from the group below, which has no
                // effect, since nothing reads ctx between them.
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 1:
            case 2:
            case 11:
            case 12:
            case 122:
            case 125:
                // For selectors 1, 2, 11, 12, 122 and 125 the argument is stored without any test,
                // so apply1 receives whatever the caller passed, null included.
                ctx.proc = proc;
                ctx.value1 = arg1;
                ctx.pc = 1;
                return 0;
            // Selectors 4 and 6 have no body here. They drop out of the switch into the Symbol
            // check below, so they must stay the last labels in it.
            case 4:
            case 6:
        }
        // Only reached for selectors 4 and 6. A non-Symbol argument is rejected before apply1
        // would fail its cast.
        if (!(arg1 instanceof Symbol)) {
            // The check runs before any store, so a rejected call leaves ctx untouched. The code
            // -786431 is the same one used for a bad first argument in match2 and match4.
            return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        // pc is 1 here, as in the two branches above, matching the single value stored.
        return 0;
    }

    /**
     * Routes two-argument calls for the selectors handled in apply2.
     */
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        // Selectors not listed, including 6 and 13, which are one-argument only, go to the
        // superclass.
        switch (proc.selector) {
            default:
                return super.match2(proc, arg1, arg2, ctx);
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                // pc 2 records the two stored values; every accepting branch in this method sets
                // it to 2.
                ctx.pc = 2;
                return 0;
            // Selectors 16 and 10 accept any pair of values, just as selector 8 above does.
            case 16:
            // Selector 16's values reach lookupHandler, and selector 10's reach addToGlobalVars,
            // without a cast in apply2.
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            // Selectors 3, 4 and 7 require a Symbol as the first argument. The second value is
            // passed on without a check.
            case 3:
            case 4:
            case 7:
                // Only arg1 is tested, and before any store, so a rejection leaves ctx as it was.
                // A null first argument fails this test, since instanceof is false for null.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
        }
    }

    /**
     * Routes four-argument calls. The list-view click selectors and selector 9 accept any four
     * values, and 14 and 15 check types.
     */
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        // Only selectors 14 and 15 can be rejected here; every other listed selector is accepted
        // whatever its four values are.
        switch (proc.selector) {
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
            case 26:
            case 29:
            case 32:
            case 35:
            case 38:
            case 41:
            case 44:
            case 47:
            case 50:
            case 53:
            case 56:
            case 59:
            case 62:
            case 65:
            case 68:
            case 71:
            case 74:
            case 77:
            case 80:
            case 83:
            case 86:
            case 89:
            case 92:
            case 95:
            case 98:
            case 101:
            case 104:
            case 107:
            case 112:
            case 115:
            case 118:
            case 121:
                // All four values are stored as given, so null is accepted in any position for the
                // click selectors.
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            // Selector 9 has the same body as the click group above: four unchecked values and pc
            // 4.
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 14:
                // For selector 14 the arguments are tested in order as Component, String, String
                // and Object[]. Each value is stored only after its own test passes, and the first
                // failure returns a code that names its position.
                if (!(arg1 instanceof Component)) {
                    // Because values are stored as each test passes, a rejection at position 3
                    // (-786429) leaves value1 and value2 already written in ctx, while value3,
                    // value4 and proc are not.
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
                // An array of any reference element type, such as String[], passes this test; an
                // array of primitives such as int[] does not.
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            // Selector 15 leaves the switch and uses the checks below. They test the first two
            // arguments in the same order as selector 14; the third is a flag of any value.
            case 15:
        }
        // Reached only for selector 15, since every other case returns inside the switch.
        if (!(arg1 instanceof Component)) {
            return -786431;
        }
        ctx.value1 = arg1;
        // Worked example: a Component with an Integer as arg2 stores value1 and then returns
        // -786430, naming position 2.
        if (!(arg2 instanceof String)) {
            return -786430;
        }
        ctx.value2 = arg2;
        // value3 is stored without a test; apply4 turns it into a boolean by comparing it with
        // Boolean.FALSE, so null or a string counts as true.
        ctx.value3 = arg3;
        // The fourth argument of selector 15 is stored without a type check. apply4 later casts it
        // to Object[] and reports a WrongType for position 4 if that fails.
        ctx.value4 = arg4;
        ctx.proc = proc;
        // pc 4 records that four values were stored, as in the other accepting branches of match4.
        ctx.pc = 4;
        return 0;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable, checked or not, leaves
        // here unwrapped. The RuntimeException return type lets callers write "throw rethrow(e)"
        // so the compiler sees the branch end, though this method never returns normally.
        throw (T) thrown;
    }
}
