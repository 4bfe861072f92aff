package io.zaldatec.fhashmireads.eLinks;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Calls procedures by selector number, each on the Screen1 held in $main. One number names one
 * procedure. Zero-argument and four-argument selectors are interleaved, which is why apply0 skips
 * 26, 29, 32 and so on.
 */
public class Screen1Frame extends ModuleBody {
    /**
     * Must be set before any handled selector is applied, because every case dereferences it.
     */
    Screen1 $main;

    /**
     * Runs zero-argument procedures and returns each result unchanged. Unlike the other apply
     * methods it declares Throwable instead of using rethrow.
     */
    public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
        switch (paramModuleMethod.selector) {
            default:
                return super.apply0(paramModuleMethod);
            case 17:
                return this.$main.nullValue();
            case 18:
                // $define returns nothing, so the call yields Values.empty to give the caller a
                // value.
                this.$main.$define();
                return Values.empty;
            case 19:
                return this.$main.setDesignProperties();
            case 20:
                return this.$main.Screen1$Initialize();
            case 21:
                return this.$main.Screen1$BackPressed();
            case 22:
                return this.$main.setVerticalScrollArrangement();
            case 23:
                return this.$main.setVerticalScrollArrangementElse();
            case 24:
                return this.$main.setListViewImageAndText15();
            case 25:
                return this.$main.setListViewImageAndText15Else();
            case 27:
                return this.$main.setListViewImageAndText1();
            case 28:
                return this.$main.setListViewImageAndText1Else();
            case 30:
                return this.$main.setListViewImageAndText2();
            case 31:
                return this.$main.setListViewImageAndText2Else();
            case 33:
                return this.$main.setListViewImageAndText3();
            case 34:
                return this.$main.setListViewImageAndText3Else();
            case 36:
                return this.$main.setListViewImageAndText4();
            case 37:
                return this.$main.setListViewImageAndText4Else();
            case 39:
                return this.$main.setListViewImageAndText5();
            case 40:
                return this.$main.setListViewImageAndText5Else();
            case 42:
                return this.$main.setListViewImageAndText6();
            case 43:
                return this.$main.setListViewImageAndText6Else();
            case 45:
                return this.$main.setListViewImageAndText7();
            case 46:
                return this.$main.setListViewImageAndText7Else();
            case 48:
                return this.$main.setListViewImageAndText8();
            case 49:
                return this.$main.setListViewImageAndText8Else();
            case 51:
                return this.$main.setListViewImageAndText9();
            case 52:
                return this.$main.setListViewImageAndText9Else();
            case 54:
                return this.$main.setListViewImageAndText10();
            case 55:
                return this.$main.setListViewImageAndText10Else();
            case 57:
                return this.$main.setListViewImageAndText11();
            case 58:
                return this.$main.setListViewImageAndText11Else();
            case 60:
                return this.$main.setListViewImageAndText12();
            case 61:
                return this.$main.setListViewImageAndText12Else();
            case 63:
                return this.$main.setListViewImageAndText13();
            case 64:
                return this.$main.setListViewImageAndText13Else();
            case 66:
                return this.$main.setListViewImageAndText14();
            case 67:
                return this.$main.setListViewImageAndText14Else();
            case 69:
                return this.$main.setListViewImageAndText16();
            case 70:
                return this.$main.setListViewImageAndText16Else();
            case 72:
                return this.$main.setListViewImageAndText17();
            case 73:
                return this.$main.setListViewImageAndText17Else();
            case 75:
                return this.$main.setListViewImageAndText18();
            case 76:
                return this.$main.setListViewImageAndText18Else();
            case 78:
                return this.$main.setListViewImageAndText19();
            case 79:
                return this.$main.setListViewImageAndText19Else();
            case 81:
                return this.$main.setListViewImageAndText20();
            case 82:
                return this.$main.setListViewImageAndText20Else();
            case 84:
                return this.$main.setListViewImageAndText21();
            case 85:
                return this.$main.setListViewImageAndText21Else();
            case 87:
                return this.$main.setListViewImageAndText22();
            case 88:
                return this.$main.setListViewImageAndText22Else();
            case 90:
                return this.$main.setListViewImageAndText23();
            case 91:
                return this.$main.setListViewImageAndText23Else();
            case 93:
                return this.$main.setListViewImageAndText24();
            case 94:
                return this.$main.setListViewImageAndText24Else();
            case 96:
                return this.$main.setListViewImageAndText25();
            case 97:
                return this.$main.setListViewImageAndText25Else();
            case 99:
                return this.$main.setListViewImageAndText26();
            case 100:
                return this.$main.setListViewImageAndText26Else();
            case 102:
                return this.$main.setListViewImageAndText27();
            case 103:
                return this.$main.setListViewImageAndText27Else();
            case 105:
                return this.$main.setListViewImageAndText33();
            case 106:
                return this.$main.setListViewImageAndText33Else();
            case 108:
                return this.$main.setAdMobBanner();
            case 109:
                return this.$main.setAdMobBannerElse();
            case 110:
                return this.$main.setListViewImageAndText31();
            case 111:
                return this.$main.setListViewImageAndText31Else();
            case 113:
                return this.$main.setListViewImageAndText32();
            case 114:
                return this.$main.setListViewImageAndText32Else();
            case 116:
                return this.$main.setListViewImageAndText30();
            case 117:
                return this.$main.setListViewImageAndText30Else();
            case 119:
                return this.$main.setListViewImageAndText34();
            case 120:
                return this.$main.setListViewImageAndText34Else();
            case 123:
                return this.$main.setSideMenu();
            case 124:
                return this.$main.setSideMenuElse();
            case 126:
                return this.$main.setInterstitial();
            case 127:
                return this.$main.setInterstitialElse();
            case 128:
                return this.$main.AdMob_Interstitial1$AdLoaded();
        }
    }

    /**
     * Runs one-argument procedures. Methods with no result answer Values.empty.
     */
    public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) {
        try {

            switch (paramModuleMethod.selector) {
                default:
                    Object localObject1 = super.apply1(paramModuleMethod, paramObject);
                    return localObject1;
                case 1:
                    localObject1 = this.$main.getSimpleName(paramObject);
                    return localObject1;
                case 2:
                    this.$main.androidLogForm(paramObject);
                    return Values.empty;
                case 4:
                    localObject1 = this.$main;
                    Symbol localSymbol;
                    // A failed cast becomes a WrongType that carries the procedure name and the
                    // 1-based argument position, here 1.
                    try {
                        localSymbol = (Symbol) paramObject;
                    } catch (ClassCastException localClassCastException1) {
                        throw new WrongType(localClassCastException1, "lookup-in-form-environment", 1, paramObject);
                    }
                    localObject1 = ((Screen1) localObject1).lookupInFormEnvironment(localSymbol);
                    return localObject1;
                case 6:
                    localObject1 = this.$main;
                    try {
                        localSymbol = (Symbol) paramObject;
                    } catch (ClassCastException localClassCastException1) {
                        throw new WrongType(localClassCastException1, "is-bound-in-form-environment", 1, paramObject);
                    }
                    boolean bool = ((Screen1) localObject1).isBoundInFormEnvironment(localSymbol);
                    // The boolean result is boxed to the shared Boolean constants so that callers
                    // receive an Object.
                    localObject1 = bool ? Boolean.TRUE : Boolean.FALSE;
                    return localObject1;
                case 11:
                    this.$main.addToFormDoAfterCreation(paramObject);
                    return Values.empty;
                case 12:
                    this.$main.sendError(paramObject);
                    return Values.empty;
                case 13:
                    this.$main.processException(paramObject);
                    return Values.empty;
                case 122:
                    localObject1 = this.$main.Notifier1$AfterChoosing(paramObject);
                    return localObject1;
                case 125:
                    localObject1 = this.$main.Side_Menu_Layout1$OnMenuItemClick(paramObject);
                    return localObject1;
            }
        } catch (Throwable e) {
            // Catches the WrongType errors thrown above too, and passes them on unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Runs two-argument procedures.
     */
    public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) {
        try {

            switch (paramModuleMethod.selector) {
                default:
                    Object localObject = super.apply2(paramModuleMethod, paramObject1, paramObject2);
                    return localObject;
                case 3:
                    localObject = this.$main;
                    Symbol localSymbol;
                    try {
                        localSymbol = (Symbol) paramObject1;
                    } catch (ClassCastException localClassCastException1) {
                        throw new WrongType(localClassCastException1, "add-to-form-environment", 1, paramObject1);
                    }
                    ((Screen1) localObject).addToFormEnvironment(localSymbol, paramObject2);
                    return Values.empty;
                // Selector 4 is also handled by apply1, so lookup-in-form-environment works with
                // one or two arguments.
                case 4:
                    localObject = this.$main;
                    try {
                        localSymbol = (Symbol) paramObject1;
                    } catch (ClassCastException localClassCastException2) {
                        throw new WrongType(localClassCastException2, "lookup-in-form-environment", 1, paramObject1);
                    }
                    localObject = ((Screen1) localObject).lookupInFormEnvironment(localSymbol, paramObject2);
                    return localObject;
                case 7:
                    localObject = this.$main;
                    try {
                        localSymbol = (Symbol) paramObject1;
                    } catch (ClassCastException localClassCastException3) {
                        throw new WrongType(localClassCastException3, "add-to-global-var-environment", 1, paramObject1);
                    }
                    ((Screen1) localObject).addToGlobalVarEnvironment(localSymbol, paramObject2);
                    return Values.empty;
                case 8:
                    this.$main.addToEvents(paramObject1, paramObject2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(paramObject1, paramObject2);
                    return Values.empty;
                case 16:
                    localObject = this.$main.lookupHandler(paramObject1, paramObject2);
                    return localObject;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Runs four-argument procedures. Selector 14 casts its arguments to Component, String, String
     * and Object[], reporting the failing position as 1 to 4.
     */
    public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) {
        try {

            switch (paramModuleMethod.selector) {
                default:
                    Object localObject = super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 9:
                    this.$main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
                    return Values.empty;
                case 14:
                    localObject = this.$main;
                    Component localComponent;
                    String str1, str2;
                    Object[] localObject1;
                    try {
                        localComponent = (Component) paramObject1;
                    } catch (ClassCastException localClassCastException4) {
                        throw new WrongType(localClassCastException4, "dispatchEvent", 1, paramObject1);
                    }
                    try {
                        str1 = (String) paramObject2;
                    } catch (ClassCastException localClassCastException1) {
                        throw new WrongType(localClassCastException1, "dispatchEvent", 2, paramObject2);
                    }
                    try {
                        str2 = (String) paramObject3;
                    } catch (ClassCastException localClassCastException2) {
                        throw new WrongType(localClassCastException2, "dispatchEvent", 3, paramObject3);
                    }
                    try {
                        localObject1 = (Object[]) paramObject4;
                    } catch (ClassCastException localClassCastException3) {
                        throw new WrongType(localClassCastException3, "dispatchEvent", 4, paramObject4);
                    }
                    // The boolean result is boxed to Boolean.TRUE or Boolean.FALSE, as in apply1.
                    boolean bool = ((Screen1) localObject).dispatchEvent(localComponent, str1, str2, localObject1);
                    localObject = bool ? Boolean.TRUE : Boolean.FALSE;
                    return localObject;
                case 15:
                    localObject = this.$main;
                    try {
                        localComponent = (Component) paramObject1;
                    } catch (ClassCastException localClassCastException8) {
                        throw new WrongType(localClassCastException8, "dispatchGenericEvent", 1, paramObject1);
                    }
                    try {
                        str1 = (String) paramObject2;
                    } catch (ClassCastException localClassCastException5) {
                        throw new WrongType(localClassCastException5, "dispatchGenericEvent", 2, paramObject2);
                    }
                    // Any value other than Boolean.FALSE counts as true
                    bool = paramObject3 != Boolean.FALSE;
                    try {
                        localObject1 = (Object[]) paramObject4;
                    } catch (ClassCastException localClassCastException6) {
                        throw new WrongType(localClassCastException6, "dispatchGenericEvent", 4, paramObject4);
                    }
                    ((Screen1) localObject).dispatchGenericEvent(localComponent, str1, bool, localObject1);
                    return Values.empty;
                case 26:
                    localObject = this.$main.List_View_Image_and_Text15$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 29:
                    localObject = this.$main.List_View_Image_and_Text1$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 32:
                    localObject = this.$main.List_View_Image_and_Text2$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 35:
                    localObject = this.$main.List_View_Image_and_Text3$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 38:
                    localObject = this.$main.List_View_Image_and_Text4$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 41:
                    localObject = this.$main.List_View_Image_and_Text5$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 44:
                    localObject = this.$main.List_View_Image_and_Text6$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 47:
                    localObject = this.$main.List_View_Image_and_Text7$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 50:
                    localObject = this.$main.List_View_Image_and_Text8$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 53:
                    localObject = this.$main.List_View_Image_and_Text9$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 56:
                    localObject = this.$main.List_View_Image_and_Text10$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 59:
                    localObject = this.$main.List_View_Image_and_Text11$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 62:
                    localObject = this.$main.List_View_Image_and_Text12$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 65:
                    localObject = this.$main.List_View_Image_and_Text13$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 68:
                    localObject = this.$main.List_View_Image_and_Text14$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 71:
                    localObject = this.$main.List_View_Image_and_Text16$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 74:
                    localObject = this.$main.List_View_Image_and_Text17$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 77:
                    localObject = this.$main.List_View_Image_and_Text18$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 80:
                    localObject = this.$main.List_View_Image_and_Text19$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 83:
                    localObject = this.$main.List_View_Image_and_Text20$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 86:
                    localObject = this.$main.List_View_Image_and_Text21$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 89:
                    localObject = this.$main.List_View_Image_and_Text22$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 92:
                    localObject = this.$main.List_View_Image_and_Text23$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 95:
                    localObject = this.$main.List_View_Image_and_Text24$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 98:
                    localObject = this.$main.List_View_Image_and_Text25$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 101:
                    localObject = this.$main.List_View_Image_and_Text26$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 104:
                    localObject = this.$main.List_View_Image_and_Text27$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 107:
                    localObject = this.$main.List_View_Image_and_Text33$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 112:
                    localObject = this.$main.List_View_Image_and_Text31$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 115:
                    localObject = this.$main.List_View_Image_and_Text32$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 118:
                    localObject = this.$main.List_View_Image_and_Text30$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
                case 121:
                    localObject = this.$main.List_View_Image_and_Text34$Click(paramObject1, paramObject2, paramObject3, paramObject4);
                    return localObject;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * Accepts every zero-argument selector that apply0 handles. A selector must be listed both
     * here and in apply0, otherwise the call falls to the superclass.
     */
    public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            default:
                return super.match0(paramModuleMethod, paramCallContext);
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
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
        }
    }

    /**
     * Routes one-argument calls. Each selector accepted here must also have a case in apply1, or
     * apply1 hands it to the superclass.
     */
    public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            default:
                return super.match1(paramModuleMethod, paramObject, paramCallContext);
            case 13:
                int i;
                // Selector 13 accepts only a Throwable argument. The other one-argument selectors
                // above take any value.
                if (!(paramObject instanceof Throwable)) {
                    // A zero return accepts the call. The negative codes reject it and differ by
                    // one per argument position: -786431 for the first argument, up to -786428 for
                    // the fourth.
                    i = -786431;
                } else {
                    paramCallContext.value1 = paramObject;
                    paramCallContext.proc = paramModuleMethod;
                    paramCallContext.pc = 1;
                    i = 0;
                }
                return i;
            case 1:
            case 2:
            case 11:
            case 12:
            case 122:
            case 125:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.value1 = paramObject;
                paramCallContext.pc = 1;
                return 0;
            // Selectors 4 and 6 have no body here. They drop out of the switch into the Symbol
            // check below, so they must stay the last labels in it.
            case 4:
            case 6:
        }
        // Only reached for selectors 4 and 6. A non-Symbol argument is rejected before apply1
        // would fail its cast.
        if (!(paramObject instanceof Symbol)) {
            return -786431;
        }
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
    }

    /**
     * Routes two-argument calls for the selectors handled in apply2.
     */
    public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            default:
                return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
            case 8:
                paramCallContext.value1 = paramObject1;
                paramCallContext.value2 = paramObject2;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 2;
                return 0;
            // Selectors 16 and 10 accept any pair of values, just as selector 8 above does.
            case 16:
            case 10:
                paramCallContext.value1 = paramObject1;
                paramCallContext.value2 = paramObject2;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 2;
                return 0;
            // Selectors 3, 4 and 7 require a Symbol as the first argument. The second value is
            // passed on without a check.
            case 3:
            case 4:
            case 7:
                if (!(paramObject1 instanceof Symbol)) {
                    return -786431;
                }
                paramCallContext.value1 = paramObject1;
                paramCallContext.value2 = paramObject2;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 2;
                return 0;
        }
    }

    /**
     * Routes four-argument calls. The list-view click selectors and selector 9 accept any four
     * values, and 14 and 15 check types.
     */
    public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            default:
                return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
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
                paramCallContext.value1 = paramObject1;
                paramCallContext.value2 = paramObject2;
                paramCallContext.value3 = paramObject3;
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 4;
                return 0;
            case 9:
                paramCallContext.value1 = paramObject1;
                paramCallContext.value2 = paramObject2;
                paramCallContext.value3 = paramObject3;
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 4;
                return 0;
            case 14:
                // For selector 14 the arguments are tested in order as Component, String, String
                // and Object[]. Each value is stored only after its own test passes, and the first
                // failure returns a code that names its position.
                if (!(paramObject1 instanceof Component)) {
                    return -786431;
                }
                paramCallContext.value1 = paramObject1;
                if (!(paramObject2 instanceof String)) {
                    return -786430;
                }
                paramCallContext.value2 = paramObject2;
                if (!(paramObject3 instanceof String)) {
                    return -786429;
                }
                paramCallContext.value3 = paramObject3;
                if (!(paramObject4 instanceof Object[])) {
                    return -786428;
                }
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 4;
                return 0;
            // Selector 15 leaves the switch and uses the checks below. They test the first two
            // arguments in the same order as selector 14; the third is a flag of any value.
            case 15:
        }
        if (!(paramObject1 instanceof Component)) {
            return -786431;
        }
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String)) {
            return -786430;
        }
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        // The test is always true, so the fourth argument of selector 15 is stored without a type
        // check and -786428 is never returned on this path. apply4 later casts it to Object[] and
        // reports a WrongType for position 4 if that fails.
        if (true !=
                false) {
            paramCallContext.value4 = paramObject4;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 4;
            return 0;
        }
        return -786428;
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
