/*
 * Creates one singleton and fourteen static function values in a single static initializer. Each
 * value comes from passing a numeric key, false, null and one ItemSlot singleton to
 * PriceFormatter.composableLambdaInstance. All fourteen share the three-argument shape that the
 * ItemSlot classes implement: a lazy item scope, a Composer and an int of change flags, returning
 * Unit. Nothing runs until the class is first used, and that first use also initialises every
 * ItemSlot class it reads.
 */
package app.account.details.items;

import adjust.core.PriceFormatter;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.account.details.items.ItemSlotA;
import app.account.details.items.ItemSlotB;
import app.account.details.items.ItemSlotC;
import app.account.details.items.ItemSlotD;
import app.account.details.items.ItemSlotE;
import app.account.details.items.ItemSlotF;
import app.account.details.items.ItemSlotG;
import app.account.details.items.ItemSlotH;
import app.account.details.items.ItemSlotI;
import app.account.details.items.ItemSlotJ;
import app.account.details.items.ItemSlotK;
import app.account.details.items.ItemSlotL;
import app.account.details.items.ItemSlotM;
import app.account.details.items.ItemSlotN;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The class has no instance state, so it is only reached through its static fields.
 */
public final class IntercomInitialiser {
    /**
     * The one instance built by the static initializer, set before any slot field is filled.
     */
    public static final IntercomInitialiser instance;
    /**
     * Not final, so other code can replace a slot after initialisation, and readers then see
     * whatever value was stored last.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotA;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotB;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotC;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotD;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotE;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotF;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotG;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotH;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotI;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotJ;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotK;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotL;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotM;
    public static Function3<LazyItemScope, Composer, Integer, Unit> itemSlotN;

    static {
        // Runs once, on the first use of the class; if any step throws, class initialisation fails
        // and the class cannot be used afterwards.
        IntercomInitialiser intercomInitialiser = new IntercomInitialiser();
        instance = intercomInitialiser;
        // Each cast is checked at run time, so a result that is not a Function3 aborts class
        // initialisation. The fourteen numeric keys in this block are all different.
        itemSlotA = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985532538, false, null, ItemSlotA.instance);
        // ItemSlotB, ItemSlotD and ItemSlotM all pass 16 to PriceFormatter.height, so these three
        // slots draw the same spacer under different keys.
        itemSlotB = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985538362, false, null, ItemSlotB.instance);
        itemSlotC = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985537268, false, null, ItemSlotC.instance);
        itemSlotD = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985537498, false, null, ItemSlotD.instance);
        // ItemSlotE, ItemSlotF and ItemSlotJ share a height argument of 40, and ItemSlotH,
        // ItemSlotI, ItemSlotK and ItemSlotL share 12.
        itemSlotE = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985536217, false, null, ItemSlotE.instance);
        itemSlotF = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985535171, false, null, ItemSlotF.instance);
        itemSlotG = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985532884, false, null, ItemSlotG.instance);
        itemSlotH = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985532097, false, null, ItemSlotH.instance);
        itemSlotI = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985532369, false, null, ItemSlotI.instance);
        itemSlotJ = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985531441, false, null, ItemSlotJ.instance);
        itemSlotK = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985531682, false, null, ItemSlotK.instance);
        itemSlotL = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985530926, false, null, ItemSlotL.instance);
        itemSlotM = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985531162, false, null, ItemSlotM.instance);
        itemSlotN = (Function3<LazyItemScope, Composer, Integer, Unit>) PriceFormatter.composableLambdaInstance(-985538255, false, null, ItemSlotN.instance);
    }
}
