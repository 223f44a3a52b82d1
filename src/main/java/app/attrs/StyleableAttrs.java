/*
 * Holds fixed groups of integer values as public arrays and has no logic or state beyond them.
 * Each array is sorted in ascending order, and several overlap: groupAttrsN and groupAttrsO hold
 * the same two values, and the pair in groupAttrsP recurs in groupAttrsC, groupAttrsD, groupAttrsK
 * and groupAttrsY. The fields are final but their elements are not, so a write to any slot changes
 * what every reader of that field sees.
 */
package app.attrs;

/**
 * When editing any array here, keep its values in ascending order, since every current array
 * follows that order and each value's position is its index within its group.
 */
public final class StyleableAttrs {

    public static final int[] groupAttrsA = {
            2130903536, 2130903537
    };

    public static final int[] groupAttrsB = {
            2130903100, 2130903110, 2130903112, 2130903425, 2130903583, 2130903615, 2130903875
    };

    public static final int[] groupAttrsC = {
            16843840, 2130903108, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123,
            2130903125, 2130903126, 2130903127, 2130903406, 2130903697, 2130903700
    };

    /**
     * The second largest group at 41 values; six smaller values come before the larger run, and
     * its first value is also the first value of groupAttrsR and groupAttrsZ.
     */
    public static final int[] groupAttrsD = {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903175, 2130903176,
            2130903177, 2130903178, 2130903180, 2130903181, 2130903182, 2130903184, 2130903185,
            2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903195, 2130903196,
            2130903197, 2130903199, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206,
            2130903207, 2130903208, 2130903338, 2130903416, 2130903428, 2130903432, 2130903678,
            2130903697, 2130903700, 2130903704, 2130903810, 2130903814
    };

    public static final int[] groupAttrsE = {
            2130903174, 2130903191, 2130903192, 2130903193, 2130903691, 2130903710, 2130903711
    };

    public static final int[] groupAttrsF = {
            2130903117, 2130903118
    };

    /**
     * A one-value group equal to the first element of groupAttrsF.
     */
    public static final int[] groupAttrsG = {
            2130903117
    };

    public static final int[] groupAttrsH = {
            2130903460, 2130903542
    };

    public static final int[] groupAttrsI = {
            16843017, 16843264, 2130903403
    };

    public static final int[] groupAttrsJ = {
            16843296
    };

    /**
     * Its values at positions 1 to 4 are the same four that open groupAttrsM.
     */
    public static final int[] groupAttrsK = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903108, 2130903109,
            2130903264, 2130903327, 2130903427, 2130903429, 2130903430, 2130903431, 2130903433,
            2130903434, 2130903678, 2130903697, 2130903700, 2130903739, 2130903740
    };

    public static final int[] groupAttrsL = {
            16843277, 2130903288, 2130903289, 2130903290, 2130903291, 2130903668, 2130903895,
            2130903896, 2130903897
    };

    public static final int[] groupAttrsM = {
            16843191, 16843192, 16843193, 16843194, 2130903444, 2130903453, 2130903454,
            2130903461, 2130903462, 2130903466
    };

    /**
     * Same contents as groupAttrsO, but they are separate array objects, so changing an element of
     * one leaves the other unchanged.
     */
    public static final int[] groupAttrsN = {
            2130903161, 2130903873
    };

    public static final int[] groupAttrsO = {
            2130903161, 2130903873
    };

    /**
     * Holds only the two values that also appear together in groupAttrsC, groupAttrsD, groupAttrsK
     * and groupAttrsY.
     */
    public static final int[] groupAttrsP = {
            2130903697, 2130903700
    };

    /**
     * Equals groupAttrsR with its first value removed.
     */
    public static final int[] groupAttrsQ = {
            16844159, 2130903541
    };

    public static final int[] groupAttrsR = {
            16842804, 16844159, 2130903541
    };

    public static final int[] groupAttrsS = {
            2130903124
    };

    public static final int[] groupAttrsT = {
            2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903265, 2130903266,
            2130903267, 2130903268, 2130903269
    };

    public static final int[] groupAttrsU = {
            16843039, 2130903073, 2130903085, 2130903105, 2130903108, 2130903109, 2130903327,
            2130903581
    };

    /**
     * Mostly consecutive values from 2130903755 up to 2130903780, with 2130903777 absent, giving
     * 25 entries.
     */
    public static final int[] groupAttrsV = {
            2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761,
            2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768,
            2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775,
            2130903776, 2130903778, 2130903779, 2130903780
    };

    public static final int[] groupAttrsW = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903393, 2130903401, 2130903785,
            2130903813
    };

    public static final int[] groupAttrsX = {
            2130903811
    };

    /**
     * The largest group at 62 values: three smaller ones followed by runs of consecutive values
     * with gaps between the runs.
     */
    public static final int[] groupAttrsY = {
            16842766, 16842906, 16843088, 2130903138, 2130903139, 2130903140, 2130903141,
            2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148,
            2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903330,
            2130903331, 2130903332, 2130903333, 2130903334, 2130903335, 2130903339, 2130903340,
            2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903412, 2130903413,
            2130903414, 2130903415, 2130903419, 2130903420, 2130903421, 2130903422, 2130903636,
            2130903637, 2130903638, 2130903639, 2130903640, 2130903649, 2130903650, 2130903651,
            2130903658, 2130903659, 2130903660, 2130903697, 2130903700, 2130903725, 2130903726,
            2130903727, 2130903728, 2130903729, 2130903747, 2130903748, 2130903749
    };

    public static final int[] groupAttrsZ = {
            16842804, 2130903336, 2130903337
    };
}
