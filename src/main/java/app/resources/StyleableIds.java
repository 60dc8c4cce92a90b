package app.resources;

// Attribute id arrays used to read styled view attributes.
public final class StyleableIds {

    /**
     * Read by MyTextView and MyEditTextView: index 0 is the font file name.
     */
    public static final int[] customFontAttrs = {com.landenex.mysport.R.attr.customFont};

    /**
     * Read by TintableImageView: index 0 is the tint colour state list.
     */
    public static final int[] tintableImageViewAttrs = {com.landenex.mysport.R.attr.tintColors};

    /**
     * Read by BehaviourAppBarTranslateScale: index 0 is the target view id.
     */
    public static final int[] translateScaleAttrs = {com.landenex.mysport.R.attr.targetViewId};

    /**
     * Every array in this class lists its ids in strictly ascending order, with no id repeated
     * inside one array. Any new id has to go in at its sorted place to keep that rule. All values
     * fit a positive int: the largest, 2130969790, is 16513857 below Integer.MAX_VALUE. The fields
     * are final only as references, so an element written through one of them is seen by every
     * reader of that field. This array holds 29 ids at indices 0 to 28, with 2130969004 at index
     * 12 and 2130969701 at index 28. Code that reads values by position depends on this order, and
     * inserting an id shifts every later index by one.
     */
    public static final int[] attrIdSet1 = {
            2130968673, // an attribute ID.
            2130968680, // an attribute ID.
            2130968681, // an attribute ID.
            2130968912, // an attribute ID.
            2130968913, // an attribute ID.
            2130968914, // an attribute ID.
            2130968915, // an attribute ID.
            2130968916, // an attribute ID.
            2130968917, // an attribute ID.
            2130968955, // an attribute ID.
            2130968972, // an attribute ID.
            2130968973, // an attribute ID.
            2130969004, // an attribute ID.
            2130969111, // an attribute ID.
            2130969118, // an attribute ID.
            2130969124, // an attribute ID.
            2130969125, // an attribute ID.
            2130969129, // an attribute ID.
            2130969148, // an attribute ID.
            2130969169, // an attribute ID.
            2130969291, // an attribute ID.
            2130969396, // an attribute ID.
            2130969444, // an attribute ID.
            2130969451, // an attribute ID.
            2130969452, // an attribute ID.
            2130969557, // an attribute ID.
            2130969561, // an attribute ID.
            2130969688, // an attribute ID.
            2130969701, // an attribute ID.
    };

    /**
     * One id, so index 0 is the only valid position. The same id opens attrIdSet51, attrIdSet80
     * and attrIdSet116, but each literal is a separate array, so a change here does not reach
     * them.
     */
    public static final int[] attrIdSet2 = {
            16842931, // an attribute ID.
    };

    /**
     * One id, index 0 only. The same value is also the first entry of attrIdSet31.
     */
    public static final int[] attrIdSet3 = {
            16843071, // an attribute ID.
    };

    /**
     * Empty array. Its length is 0, a loop over it runs zero times, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. attrIdSet15, 72, 73 and 74 are empty too, yet each is its
     * own object, so == between any two of them is false.
     */
    public static final int[] attrIdSet4 = {
    };

    /**
     * Six ids, indices 0 to 5. It shares five ids with attrIdSet1 but adds 2130968835 at index 2.
     * So 2130969111 is index 3 here but index 13 in attrIdSet1.
     */
    public static final int[] attrIdSet5 = {
            2130968673, // an attribute ID.
            2130968680, // an attribute ID.
            2130968835, // an attribute ID.
            2130969111, // an attribute ID.
            2130969561, // an attribute ID.
            2130969701, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet6 = {
            2130969026, // an attribute ID.
            2130969154, // an attribute ID.
    };

    /**
     * Three consecutive ids, 2130968645 to 2130968647. Entry i equals 2130968645 + i, so index 2
     * is 2130968647.
     */
    public static final int[] attrIdSet7 = {
            2130968645, // an attribute ID.
            2130968646, // an attribute ID.
            2130968647, // an attribute ID.
    };

    /**
     * Eight ids. The one value below 2 billion, 16842994, comes first under the ascending order,
     * so the larger ids start at index 1. 16842994 also appears in attrIdSet144 and attrIdSet160.
     */
    public static final int[] attrIdSet8 = {
            16842994, // an attribute ID.
            2130968739, // an attribute ID.
            2130968740, // an attribute ID.
            2130969280, // an attribute ID.
            2130969281, // an attribute ID.
            2130969392, // an attribute ID.
            2130969510, // an attribute ID.
            2130969514, // an attribute ID.
    };

    /**
     * Six ids, the same values in the same order as attrIdSet138. The two are distinct objects, so
     * editing one leaves the other unchanged, and == between them is false while Arrays.equals is
     * true.
     */
    public static final int[] attrIdSet9 = {
            16843036, // an attribute ID.
            16843156, // an attribute ID.
            16843157, // an attribute ID.
            16843158, // an attribute ID.
            16843532, // an attribute ID.
            16843533, // an attribute ID.
    };

    /**
     * Two ids. 16843161 is last here (index 1), but first in attrIdSet11 and the only entry of
     * attrIdSet139.
     */
    public static final int[] attrIdSet10 = {
            16842960, // an attribute ID.
            16843161, // an attribute ID.
    };

    /**
     * Four ids. After index 0, entry i equals 16843848 + i, so index 1 is 16843849 and index 3 is
     * 16843851.
     */
    public static final int[] attrIdSet11 = {
            16843161, // an attribute ID.
            16843849, // an attribute ID.
            16843850, // an attribute ID.
            16843851, // an attribute ID.
    };

    /**
     * Eight ids. The three below 2 billion take indices 0 to 2, and the five above start at index
     * 3 with 2130969004.
     */
    public static final int[] attrIdSet12 = {
            16842964, // an attribute ID.
            16843919, // an attribute ID.
            16844096, // an attribute ID.
            2130969004, // an attribute ID.
            2130969027, // an attribute ID.
            2130969270, // an attribute ID.
            2130969271, // an attribute ID.
            2130969547, // an attribute ID.
    };

    /**
     * Four ids with a gap. 2130969543 is absent here and present in attrIdSet91, so index 2 holds
     * 2130969544.
     */
    public static final int[] attrIdSet13 = {
            2130969541, // an attribute ID.
            2130969542, // an attribute ID.
            2130969544, // an attribute ID.
            2130969545, // an attribute ID.
    };

    /**
     * Three consecutive ids, 2130969266 to 2130969268; index 2 is 2130969268.
     */
    public static final int[] attrIdSet14 = {
            2130969266, // an attribute ID.
            2130969267, // an attribute ID.
            2130969268, // an attribute ID.
    };

    /**
     * Empty array of length 0; reading any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdSet15 = {
    };

    /**
     * Four ids: one value below 2 billion at index 0, then three above.
     */
    public static final int[] attrIdSet16 = {
            16843033, // an attribute ID.
            2130969532, // an attribute ID.
            2130969685, // an attribute ID.
            2130969687, // an attribute ID.
    };

    /**
     * Four ids. 16843074 at index 0 is also index 2 of attrIdSet142. 2130969681 to 2130969683 are
     * consecutive at indices 1 to 3.
     */
    public static final int[] attrIdSet17 = {
            16843074, // an attribute ID.
            2130969681, // an attribute ID.
            2130969682, // an attribute ID.
            2130969683, // an attribute ID.
    };

    /**
     * Seven ids, all below 2 billion. 16842804 at index 0 also opens attrIdSet19, attrIdSet34,
     * attrIdSet97, attrIdSet150 and attrIdSet153.
     */
    public static final int[] attrIdSet18 = {
            16842804, // an attribute ID.
            16843117, // an attribute ID.
            16843118, // an attribute ID.
            16843119, // an attribute ID.
            16843120, // an attribute ID.
            16843666, // an attribute ID.
            16843667, // an attribute ID.
    };

    /**
     * 22 ids, indices 0 to 21. 2130969089, 2130969099, 2130969602 and 2130969657 sit at indices
     * 16, 17, 20 and 21 here, but at indices 12 to 15 in attrIdSet146.
     */
    public static final int[] attrIdSet19 = {
            16842804, // an attribute ID.
            2130968667, // an attribute ID.
            2130968668, // an attribute ID.
            2130968669, // an attribute ID.
            2130968670, // an attribute ID.
            2130968671, // an attribute ID.
            2130968985, // an attribute ID.
            2130968986, // an attribute ID.
            2130968987, // an attribute ID.
            2130968988, // an attribute ID.
            2130968990, // an attribute ID.
            2130968991, // an attribute ID.
            2130968992, // an attribute ID.
            2130968993, // an attribute ID.
            2130969008, // an attribute ID.
            2130969058, // an attribute ID.
            2130969089, // an attribute ID.
            2130969099, // an attribute ID.
            2130969195, // an attribute ID.
            2130969273, // an attribute ID.
            2130969602, // an attribute ID.
            2130969657, // an attribute ID.
    };

    /**
     * The largest array here: 127 ids at indices 0 to 126, with 2130969787 at index 126. Two ids
     * below 2 billion come first, so the run 2130968608 to 2130968620 occupies indices 2 to 14.
     * 2130968621 is skipped here and held by attrIdSet101, so index 15 is 2130968622. The closing
     * ten consecutive ids, 2130969778 to 2130969787, fill indices 117 to 126.
     */
    public static final int[] attrIdSet20 = {
            16842839, // an attribute ID.
            16842926, // an attribute ID.
            2130968608, // an attribute ID.
            2130968609, // an attribute ID.
            2130968610, // an attribute ID.
            2130968611, // an attribute ID.
            2130968612, // an attribute ID.
            2130968613, // an attribute ID.
            2130968614, // an attribute ID.
            2130968615, // an attribute ID.
            2130968616, // an attribute ID.
            2130968617, // an attribute ID.
            2130968618, // an attribute ID.
            2130968619, // an attribute ID.
            2130968620, // an attribute ID.
            2130968622, // an attribute ID.
            2130968623, // an attribute ID.
            2130968624, // an attribute ID.
            2130968625, // an attribute ID.
            2130968626, // an attribute ID.
            2130968627, // an attribute ID.
            2130968628, // an attribute ID.
            2130968629, // an attribute ID.
            2130968630, // an attribute ID.
            2130968631, // an attribute ID.
            2130968632, // an attribute ID.
            2130968633, // an attribute ID.
            2130968634, // an attribute ID.
            2130968635, // an attribute ID.
            2130968636, // an attribute ID.
            2130968637, // an attribute ID.
            2130968638, // an attribute ID.
            2130968639, // an attribute ID.
            2130968640, // an attribute ID.
            2130968644, // an attribute ID.
            2130968648, // an attribute ID.
            2130968649, // an attribute ID.
            2130968650, // an attribute ID.
            2130968651, // an attribute ID.
            2130968666, // an attribute ID.
            2130968713, // an attribute ID.
            2130968732, // an attribute ID.
            2130968733, // an attribute ID.
            2130968734, // an attribute ID.
            2130968735, // an attribute ID.
            2130968736, // an attribute ID.
            2130968742, // an attribute ID.
            2130968743, // an attribute ID.
            2130968770, // an attribute ID.
            2130968780, // an attribute ID.
            2130968848, // an attribute ID.
            2130968849, // an attribute ID.
            2130968850, // an attribute ID.
            2130968852, // an attribute ID.
            2130968853, // an attribute ID.
            2130968854, // an attribute ID.
            2130968855, // an attribute ID.
            2130968872, // an attribute ID.
            2130968874, // an attribute ID.
            2130968885, // an attribute ID.
            2130968927, // an attribute ID.
            2130968969, // an attribute ID.
            2130968970, // an attribute ID.
            2130968971, // an attribute ID.
            2130968975, // an attribute ID.
            2130968980, // an attribute ID.
            2130968997, // an attribute ID.
            2130968998, // an attribute ID.
            2130969001, // an attribute ID.
            2130969002, // an attribute ID.
            2130969003, // an attribute ID.
            2130969124, // an attribute ID.
            2130969142, // an attribute ID.
            2130969276, // an attribute ID.
            2130969277, // an attribute ID.
            2130969278, // an attribute ID.
            2130969279, // an attribute ID.
            2130969282, // an attribute ID.
            2130969283, // an attribute ID.
            2130969284, // an attribute ID.
            2130969285, // an attribute ID.
            2130969286, // an attribute ID.
            2130969287, // an attribute ID.
            2130969288, // an attribute ID.
            2130969289, // an attribute ID.
            2130969290, // an attribute ID.
            2130969421, // an attribute ID.
            2130969422, // an attribute ID.
            2130969423, // an attribute ID.
            2130969443, // an attribute ID.
            2130969445, // an attribute ID.
            2130969459, // an attribute ID.
            2130969461, // an attribute ID.
            2130969462, // an attribute ID.
            2130969463, // an attribute ID.
            2130969486, // an attribute ID.
            2130969487, // an attribute ID.
            2130969488, // an attribute ID.
            2130969489, // an attribute ID.
            2130969524, // an attribute ID.
            2130969525, // an attribute ID.
            2130969568, // an attribute ID.
            2130969625, // an attribute ID.
            2130969627, // an attribute ID.
            2130969628, // an attribute ID.
            2130969629, // an attribute ID.
            2130969631, // an attribute ID.
            2130969632, // an attribute ID.
            2130969633, // an attribute ID.
            2130969634, // an attribute ID.
            2130969645, // an attribute ID.
            2130969646, // an attribute ID.
            2130969703, // an attribute ID.
            2130969704, // an attribute ID.
            2130969706, // an attribute ID.
            2130969707, // an attribute ID.
            2130969744, // an attribute ID.
            2130969778, // an attribute ID.
            2130969779, // an attribute ID.
            2130969780, // an attribute ID.
            2130969781, // an attribute ID.
            2130969782, // an attribute ID.
            2130969783, // an attribute ID.
            2130969784, // an attribute ID.
            2130969785, // an attribute ID.
            2130969786, // an attribute ID.
            2130969787, // an attribute ID.
    };

    /**
     * Twelve ids, indices 0 to 11, none below 2 billion.
     */
    public static final int[] attrIdSet21 = {
            2130968674, // an attribute ID.
            2130968684, // an attribute ID.
            2130968685, // an attribute ID.
            2130968687, // an attribute ID.
            2130968688, // an attribute ID.
            2130968689, // an attribute ID.
            2130969126, // an attribute ID.
            2130969127, // an attribute ID.
            2130969339, // an attribute ID.
            2130969402, // an attribute ID.
            2130969740, // an attribute ID.
            2130969741, // an attribute ID.
    };

    /**
     * Nine consecutive ids, 2130968801 to 2130968809. Entry i equals 2130968801 + i, so index 8 is
     * 2130968809.
     */
    public static final int[] attrIdSet22 = {
            2130968801, // an attribute ID.
            2130968802, // an attribute ID.
            2130968803, // an attribute ID.
            2130968804, // an attribute ID.
            2130968805, // an attribute ID.
            2130968806, // an attribute ID.
            2130968807, // an attribute ID.
            2130968808, // an attribute ID.
            2130968809, // an attribute ID.
    };

    /**
     * Nine ids. The one value below 2 billion is index 0, which leaves 2130969723 last at index 8.
     */
    public static final int[] attrIdSet23 = {
            16843065, // an attribute ID.
            2130969116, // an attribute ID.
            2130969149, // an attribute ID.
            2130969352, // an attribute ID.
            2130969503, // an attribute ID.
            2130969505, // an attribute ID.
            2130969718, // an attribute ID.
            2130969721, // an attribute ID.
            2130969723, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet24 = {
            2130968696, // an attribute ID.
    };

    /**
     * Twelve ids. The run 2130969044 to 2130969048 fills indices 2 to 6. 2130969415 is absent
     * between 2130969414 and 2130969416, and appears in attrIdSet157.
     */
    public static final int[] attrIdSet25 = {
            2130968682, // an attribute ID.
            2130969004, // an attribute ID.
            2130969044, // an attribute ID.
            2130969045, // an attribute ID.
            2130969046, // an attribute ID.
            2130969047, // an attribute ID.
            2130969048, // an attribute ID.
            2130969119, // an attribute ID.
            2130969395, // an attribute ID.
            2130969414, // an attribute ID.
            2130969416, // an attribute ID.
            2130969417, // an attribute ID.
    };

    /**
     * Two ids. 16843072 at index 0 is also the second entry of attrIdSet31.
     */
    public static final int[] attrIdSet26 = {
            16843072, // an attribute ID.
            2130969163, // an attribute ID.
    };

    /**
     * 22 ids, with three below 2 billion at indices 0 to 2. 2130968702 is skipped in the run
     * 2130968697 to 2130968705, so index 9 holds 2130968703. That skipped value is the only entry
     * of attrIdSet127.
     */
    public static final int[] attrIdSet27 = {
            16843039, // an attribute ID.
            16843040, // an attribute ID.
            16843840, // an attribute ID.
            2130968682, // an attribute ID.
            2130968697, // an attribute ID.
            2130968698, // an attribute ID.
            2130968699, // an attribute ID.
            2130968700, // an attribute ID.
            2130968701, // an attribute ID.
            2130968703, // an attribute ID.
            2130968704, // an attribute ID.
            2130968705, // an attribute ID.
            2130969105, // an attribute ID.
            2130969296, // an attribute ID.
            2130969297, // an attribute ID.
            2130969298, // an attribute ID.
            2130969414, // an attribute ID.
            2130969416, // an attribute ID.
            2130969417, // an attribute ID.
            2130969420, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
    };

    /**
     * Two consecutive ids, 2130969348 and 2130969349.
     */
    public static final int[] attrIdSet28 = {
            2130969348, // an attribute ID.
            2130969349, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet29 = {
            2130968652, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet30 = {
            2130969458, // an attribute ID.
            2130969502, // an attribute ID.
    };

    /**
     * 13 ids. Its first two, 16843071 and 16843072, are also the sole entry of attrIdSet3 and the
     * first entry of attrIdSet26. Its last five ids all appear in attrIdSet130, which also has
     * 2130968920 and 2130968923.
     */
    public static final int[] attrIdSet31 = {
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            2130968746, // an attribute ID.
            2130968747, // an attribute ID.
            2130968748, // an attribute ID.
            2130968750, // an attribute ID.
            2130968751, // an attribute ID.
            2130968752, // an attribute ID.
            2130968918, // an attribute ID.
            2130968919, // an attribute ID.
            2130968921, // an attribute ID.
            2130968922, // an attribute ID.
            2130968924, // an attribute ID.
    };

    /**
     * Ten consecutive ids, 2130968754 to 2130968763. Entry i equals 2130968754 + i, so index 9 is
     * 2130968763.
     */
    public static final int[] attrIdSet32 = {
            2130968754, // an attribute ID.
            2130968755, // an attribute ID.
            2130968756, // an attribute ID.
            2130968757, // an attribute ID.
            2130968758, // an attribute ID.
            2130968759, // an attribute ID.
            2130968760, // an attribute ID.
            2130968761, // an attribute ID.
            2130968762, // an attribute ID.
            2130968763, // an attribute ID.
    };

    /**
     * Four ids: 16843016 at index 0, then the consecutive run 2130968767 to 2130968769 at indices
     * 1 to 3.
     */
    public static final int[] attrIdSet33 = {
            16843016, // an attribute ID.
            2130968767, // an attribute ID.
            2130968768, // an attribute ID.
            2130968769, // an attribute ID.
    };

    /**
     * 42 ids, indices 0 to 41. Seven ids below 2 billion fill indices 0 to 6, so 2130968773 is
     * index 7. 2130968773 and 2130968778 also appear in attrIdSet91.
     */
    public static final int[] attrIdSet34 = {
            16842804, // an attribute ID.
            16842901, // an attribute ID.
            16842904, // an attribute ID.
            16842923, // an attribute ID.
            16843039, // an attribute ID.
            16843087, // an attribute ID.
            16843237, // an attribute ID.
            2130968773, // an attribute ID.
            2130968774, // an attribute ID.
            2130968778, // an attribute ID.
            2130968779, // an attribute ID.
            2130968781, // an attribute ID.
            2130968782, // an attribute ID.
            2130968783, // an attribute ID.
            2130968785, // an attribute ID.
            2130968786, // an attribute ID.
            2130968787, // an attribute ID.
            2130968788, // an attribute ID.
            2130968789, // an attribute ID.
            2130968790, // an attribute ID.
            2130968791, // an attribute ID.
            2130968796, // an attribute ID.
            2130968797, // an attribute ID.
            2130968798, // an attribute ID.
            2130968800, // an attribute ID.
            2130968828, // an attribute ID.
            2130968829, // an attribute ID.
            2130968830, // an attribute ID.
            2130968831, // an attribute ID.
            2130968832, // an attribute ID.
            2130968833, // an attribute ID.
            2130968834, // an attribute ID.
            2130969018, // an attribute ID.
            2130969117, // an attribute ID.
            2130969130, // an attribute ID.
            2130969134, // an attribute ID.
            2130969474, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969507, // an attribute ID.
            2130969647, // an attribute ID.
            2130969662, // an attribute ID.
    };

    /**
     * Seven ids, with 2130968772 at index 0. 2130969490 and 2130969516 also appear in attrIdSet88,
     * while 2130969515 appears only here.
     */
    public static final int[] attrIdSet35 = {
            2130968772, // an attribute ID.
            2130968792, // an attribute ID.
            2130968793, // an attribute ID.
            2130968794, // an attribute ID.
            2130969490, // an attribute ID.
            2130969515, // an attribute ID.
            2130969516, // an attribute ID.
    };

    /**
     * Four consecutive ids, 2130968818 to 2130968821; index 3 is 2130968821.
     */
    public static final int[] attrIdSet36 = {
            2130968818, // an attribute ID.
            2130968819, // an attribute ID.
            2130968820, // an attribute ID.
            2130968821, // an attribute ID.
    };

    /**
     * Three ids. 2130969151 is absent between the first two and sits in attrIdSet81.
     */
    public static final int[] attrIdSet37 = {
            2130969150, // an attribute ID.
            2130969152, // an attribute ID.
            2130969153, // an attribute ID.
    };

    /**
     * Two ids, 2130968824 and 2130968827. 2130968825 and 2130968826 fall between them and are the
     * first entries of attrIdSet39 and attrIdSet98.
     */
    public static final int[] attrIdSet38 = {
            2130968824, // an attribute ID.
            2130968827, // an attribute ID.
    };

    /**
     * Three ids. 2130969327 at index 1 is also the only entry of attrIdSet122.
     */
    public static final int[] attrIdSet39 = {
            2130968825, // an attribute ID.
            2130969327, // an attribute ID.
            2130969493, // an attribute ID.
    };

    /**
     * 23 ids, indices 0 to 22. The run 2130969029 to 2130969036 fills indices 4 to 11. 2130969688
     * at index 18 also appears in attrIdSet1 and attrIdSet152.
     */
    public static final int[] attrIdSet40 = {
            2130968839, // an attribute ID.
            2130968840, // an attribute ID.
            2130968841, // an attribute ID.
            2130968925, // an attribute ID.
            2130969029, // an attribute ID.
            2130969030, // an attribute ID.
            2130969031, // an attribute ID.
            2130969032, // an attribute ID.
            2130969033, // an attribute ID.
            2130969034, // an attribute ID.
            2130969035, // an attribute ID.
            2130969036, // an attribute ID.
            2130969043, // an attribute ID.
            2130969101, // an attribute ID.
            2130969342, // an attribute ID.
            2130969481, // an attribute ID.
            2130969483, // an attribute ID.
            2130969548, // an attribute ID.
            2130969688, // an attribute ID.
            2130969690, // an attribute ID.
            2130969691, // an attribute ID.
            2130969698, // an attribute ID.
            2130969702, // an attribute ID.
    };

    /**
     * Two consecutive ids, 2130969204 and 2130969205.
     */
    public static final int[] attrIdSet41 = {
            2130969204, // an attribute ID.
            2130969205, // an attribute ID.
    };

    /**
     * Five ids, with three below 2 billion at indices 0 to 2. 16843173 at index 0 also opens
     * attrIdSet66 and is index 2 of attrIdSet113.
     */
    public static final int[] attrIdSet42 = {
            16843173, // an attribute ID.
            16843551, // an attribute ID.
            16844359, // an attribute ID.
            2130968653, // an attribute ID.
            2130969191, // an attribute ID.
    };

    /**
     * Four ids, with 16843015 at index 0. 2130968744 at index 2 is also the first entry of
     * attrIdSet92 and attrIdSet94.
     */
    public static final int[] attrIdSet43 = {
            16843015, // an attribute ID.
            2130968737, // an attribute ID.
            2130968744, // an attribute ID.
            2130968745, // an attribute ID.
    };

    /**
     * 124 ids, indices 0 to 123. The 27 ids below 2 billion fill indices 0 to 26, so 2130968656 is
     * index 27. attrIdSet48 has the same 27 and also puts 2130968656 at index 27. attrIdSet49 adds
     * 16843189 and 16843190, which pushes 2130968656 to index 29. The lists diverge after that, so
     * an equal id need not share an index across these arrays.
     */
    public static final int[] attrIdSet44 = {
            16842948, // an attribute ID.
            16842960, // an attribute ID.
            16842972, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16842999, // an attribute ID.
            16843000, // an attribute ID.
            16843001, // an attribute ID.
            16843002, // an attribute ID.
            16843039, // an attribute ID.
            16843040, // an attribute ID.
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            16843551, // an attribute ID.
            16843552, // an attribute ID.
            16843553, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843701, // an attribute ID.
            16843702, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968656, // an attribute ID.
            2130968657, // an attribute ID.
            2130968691, // an attribute ID.
            2130968692, // an attribute ID.
            2130968693, // an attribute ID.
            2130968766, // an attribute ID.
            2130968907, // an attribute ID.
            2130968908, // an attribute ID.
            2130968984, // an attribute ID.
            2130969069, // an attribute ID.
            2130969070, // an attribute ID.
            2130969071, // an attribute ID.
            2130969072, // an attribute ID.
            2130969073, // an attribute ID.
            2130969074, // an attribute ID.
            2130969075, // an attribute ID.
            2130969076, // an attribute ID.
            2130969077, // an attribute ID.
            2130969078, // an attribute ID.
            2130969079, // an attribute ID.
            2130969080, // an attribute ID.
            2130969081, // an attribute ID.
            2130969083, // an attribute ID.
            2130969084, // an attribute ID.
            2130969085, // an attribute ID.
            2130969086, // an attribute ID.
            2130969087, // an attribute ID.
            2130969107, // an attribute ID.
            2130969206, // an attribute ID.
            2130969207, // an attribute ID.
            2130969208, // an attribute ID.
            2130969209, // an attribute ID.
            2130969210, // an attribute ID.
            2130969211, // an attribute ID.
            2130969212, // an attribute ID.
            2130969213, // an attribute ID.
            2130969214, // an attribute ID.
            2130969215, // an attribute ID.
            2130969216, // an attribute ID.
            2130969217, // an attribute ID.
            2130969218, // an attribute ID.
            2130969219, // an attribute ID.
            2130969220, // an attribute ID.
            2130969221, // an attribute ID.
            2130969222, // an attribute ID.
            2130969223, // an attribute ID.
            2130969224, // an attribute ID.
            2130969225, // an attribute ID.
            2130969226, // an attribute ID.
            2130969227, // an attribute ID.
            2130969228, // an attribute ID.
            2130969229, // an attribute ID.
            2130969230, // an attribute ID.
            2130969231, // an attribute ID.
            2130969232, // an attribute ID.
            2130969233, // an attribute ID.
            2130969234, // an attribute ID.
            2130969235, // an attribute ID.
            2130969236, // an attribute ID.
            2130969237, // an attribute ID.
            2130969238, // an attribute ID.
            2130969239, // an attribute ID.
            2130969240, // an attribute ID.
            2130969241, // an attribute ID.
            2130969242, // an attribute ID.
            2130969243, // an attribute ID.
            2130969244, // an attribute ID.
            2130969245, // an attribute ID.
            2130969246, // an attribute ID.
            2130969247, // an attribute ID.
            2130969248, // an attribute ID.
            2130969249, // an attribute ID.
            2130969250, // an attribute ID.
            2130969251, // an attribute ID.
            2130969253, // an attribute ID.
            2130969254, // an attribute ID.
            2130969255, // an attribute ID.
            2130969256, // an attribute ID.
            2130969257, // an attribute ID.
            2130969258, // an attribute ID.
            2130969259, // an attribute ID.
            2130969260, // an attribute ID.
            2130969261, // an attribute ID.
            2130969264, // an attribute ID.
            2130969269, // an attribute ID.
            2130969386, // an attribute ID.
            2130969387, // an attribute ID.
            2130969429, // an attribute ID.
            2130969436, // an attribute ID.
            2130969441, // an attribute ID.
            2130969453, // an attribute ID.
            2130969454, // an attribute ID.
            2130969455, // an attribute ID.
            2130969726, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
            2130969749, // an attribute ID.
    };

    /**
     * 115 ids. The 25 ids below 2 billion fill indices 0 to 24, so 2130968691 is index 25. Unlike
     * attrIdSet44, it has neither 2130968656 nor 2130968657. It includes 2130968904, the only
     * entry of attrIdSet166, and 2130969265, which attrIdSet44 lacks.
     */
    public static final int[] attrIdSet45 = {
            16842948, // an attribute ID.
            16842965, // an attribute ID.
            16842966, // an attribute ID.
            16842967, // an attribute ID.
            16842968, // an attribute ID.
            16842969, // an attribute ID.
            16842972, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16842998, // an attribute ID.
            16842999, // an attribute ID.
            16843000, // an attribute ID.
            16843001, // an attribute ID.
            16843002, // an attribute ID.
            16843039, // an attribute ID.
            16843040, // an attribute ID.
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            16843699, // an attribute ID.
            16843700, // an attribute ID.
            16843701, // an attribute ID.
            16843702, // an attribute ID.
            16843840, // an attribute ID.
            16844091, // an attribute ID.
            16844092, // an attribute ID.
            2130968691, // an attribute ID.
            2130968692, // an attribute ID.
            2130968693, // an attribute ID.
            2130968766, // an attribute ID.
            2130968813, // an attribute ID.
            2130968814, // an attribute ID.
            2130968815, // an attribute ID.
            2130968816, // an attribute ID.
            2130968817, // an attribute ID.
            2130968904, // an attribute ID.
            2130968907, // an attribute ID.
            2130968908, // an attribute ID.
            2130969069, // an attribute ID.
            2130969070, // an attribute ID.
            2130969071, // an attribute ID.
            2130969072, // an attribute ID.
            2130969073, // an attribute ID.
            2130969074, // an attribute ID.
            2130969075, // an attribute ID.
            2130969076, // an attribute ID.
            2130969077, // an attribute ID.
            2130969078, // an attribute ID.
            2130969079, // an attribute ID.
            2130969080, // an attribute ID.
            2130969081, // an attribute ID.
            2130969083, // an attribute ID.
            2130969084, // an attribute ID.
            2130969085, // an attribute ID.
            2130969086, // an attribute ID.
            2130969087, // an attribute ID.
            2130969107, // an attribute ID.
            2130969198, // an attribute ID.
            2130969206, // an attribute ID.
            2130969207, // an attribute ID.
            2130969208, // an attribute ID.
            2130969209, // an attribute ID.
            2130969210, // an attribute ID.
            2130969211, // an attribute ID.
            2130969212, // an attribute ID.
            2130969213, // an attribute ID.
            2130969214, // an attribute ID.
            2130969215, // an attribute ID.
            2130969216, // an attribute ID.
            2130969217, // an attribute ID.
            2130969218, // an attribute ID.
            2130969219, // an attribute ID.
            2130969220, // an attribute ID.
            2130969221, // an attribute ID.
            2130969222, // an attribute ID.
            2130969223, // an attribute ID.
            2130969224, // an attribute ID.
            2130969225, // an attribute ID.
            2130969226, // an attribute ID.
            2130969227, // an attribute ID.
            2130969228, // an attribute ID.
            2130969229, // an attribute ID.
            2130969230, // an attribute ID.
            2130969231, // an attribute ID.
            2130969232, // an attribute ID.
            2130969233, // an attribute ID.
            2130969234, // an attribute ID.
            2130969235, // an attribute ID.
            2130969236, // an attribute ID.
            2130969237, // an attribute ID.
            2130969238, // an attribute ID.
            2130969239, // an attribute ID.
            2130969240, // an attribute ID.
            2130969241, // an attribute ID.
            2130969242, // an attribute ID.
            2130969243, // an attribute ID.
            2130969244, // an attribute ID.
            2130969245, // an attribute ID.
            2130969246, // an attribute ID.
            2130969247, // an attribute ID.
            2130969248, // an attribute ID.
            2130969249, // an attribute ID.
            2130969250, // an attribute ID.
            2130969251, // an attribute ID.
            2130969253, // an attribute ID.
            2130969254, // an attribute ID.
            2130969255, // an attribute ID.
            2130969256, // an attribute ID.
            2130969257, // an attribute ID.
            2130969258, // an attribute ID.
            2130969259, // an attribute ID.
            2130969260, // an attribute ID.
            2130969261, // an attribute ID.
            2130969264, // an attribute ID.
            2130969265, // an attribute ID.
            2130969269, // an attribute ID.
    };

    /**
     * Four consecutive ids, 2130969464 to 2130969467; index 3 is 2130969467.
     */
    public static final int[] attrIdSet46 = {
            2130969464, // an attribute ID.
            2130969465, // an attribute ID.
            2130969466, // an attribute ID.
            2130969467, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet47 = {
            2130968910, // an attribute ID.
            2130969440, // an attribute ID.
    };

    /**
     * 108 ids. It matches attrIdSet44 through index 33, then leaves out 2130968908, so from index
     * 34 onward a shared id sits at a different index. Later it also holds 2130969388, which
     * attrIdSet44 does not.
     */
    public static final int[] attrIdSet48 = {
            16842948, // an attribute ID.
            16842960, // an attribute ID.
            16842972, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16842999, // an attribute ID.
            16843000, // an attribute ID.
            16843001, // an attribute ID.
            16843002, // an attribute ID.
            16843039, // an attribute ID.
            16843040, // an attribute ID.
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            16843551, // an attribute ID.
            16843552, // an attribute ID.
            16843553, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843701, // an attribute ID.
            16843702, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968656, // an attribute ID.
            2130968657, // an attribute ID.
            2130968691, // an attribute ID.
            2130968692, // an attribute ID.
            2130968693, // an attribute ID.
            2130968766, // an attribute ID.
            2130968907, // an attribute ID.
            2130968984, // an attribute ID.
            2130969069, // an attribute ID.
            2130969070, // an attribute ID.
            2130969071, // an attribute ID.
            2130969072, // an attribute ID.
            2130969073, // an attribute ID.
            2130969074, // an attribute ID.
            2130969075, // an attribute ID.
            2130969076, // an attribute ID.
            2130969077, // an attribute ID.
            2130969078, // an attribute ID.
            2130969079, // an attribute ID.
            2130969080, // an attribute ID.
            2130969081, // an attribute ID.
            2130969083, // an attribute ID.
            2130969084, // an attribute ID.
            2130969085, // an attribute ID.
            2130969086, // an attribute ID.
            2130969087, // an attribute ID.
            2130969107, // an attribute ID.
            2130969206, // an attribute ID.
            2130969207, // an attribute ID.
            2130969208, // an attribute ID.
            2130969212, // an attribute ID.
            2130969216, // an attribute ID.
            2130969217, // an attribute ID.
            2130969218, // an attribute ID.
            2130969221, // an attribute ID.
            2130969222, // an attribute ID.
            2130969223, // an attribute ID.
            2130969224, // an attribute ID.
            2130969225, // an attribute ID.
            2130969226, // an attribute ID.
            2130969227, // an attribute ID.
            2130969228, // an attribute ID.
            2130969229, // an attribute ID.
            2130969230, // an attribute ID.
            2130969231, // an attribute ID.
            2130969232, // an attribute ID.
            2130969235, // an attribute ID.
            2130969240, // an attribute ID.
            2130969241, // an attribute ID.
            2130969244, // an attribute ID.
            2130969245, // an attribute ID.
            2130969246, // an attribute ID.
            2130969247, // an attribute ID.
            2130969248, // an attribute ID.
            2130969249, // an attribute ID.
            2130969250, // an attribute ID.
            2130969251, // an attribute ID.
            2130969253, // an attribute ID.
            2130969254, // an attribute ID.
            2130969255, // an attribute ID.
            2130969256, // an attribute ID.
            2130969257, // an attribute ID.
            2130969258, // an attribute ID.
            2130969259, // an attribute ID.
            2130969260, // an attribute ID.
            2130969261, // an attribute ID.
            2130969264, // an attribute ID.
            2130969269, // an attribute ID.
            2130969386, // an attribute ID.
            2130969387, // an attribute ID.
            2130969388, // an attribute ID.
            2130969429, // an attribute ID.
            2130969436, // an attribute ID.
            2130969441, // an attribute ID.
            2130969453, // an attribute ID.
            2130969454, // an attribute ID.
            2130969455, // an attribute ID.
            2130969726, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
            2130969749, // an attribute ID.
    };

    /**
     * 122 ids. Compared with attrIdSet44, it adds 16843189 and 16843190 at indices 13 and 14, so
     * every later shared id sits at least two places further on. The offset changes again where it
     * adds 2130968903 and 2130968968, or leaves out 2130969224 and 2130969247.
     */
    public static final int[] attrIdSet49 = {
            16842948, // an attribute ID.
            16842960, // an attribute ID.
            16842972, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16842999, // an attribute ID.
            16843000, // an attribute ID.
            16843001, // an attribute ID.
            16843002, // an attribute ID.
            16843039, // an attribute ID.
            16843040, // an attribute ID.
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            16843189, // an attribute ID.
            16843190, // an attribute ID.
            16843551, // an attribute ID.
            16843552, // an attribute ID.
            16843553, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843701, // an attribute ID.
            16843702, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968656, // an attribute ID.
            2130968657, // an attribute ID.
            2130968691, // an attribute ID.
            2130968692, // an attribute ID.
            2130968693, // an attribute ID.
            2130968766, // an attribute ID.
            2130968903, // an attribute ID.
            2130968907, // an attribute ID.
            2130968908, // an attribute ID.
            2130968968, // an attribute ID.
            2130968984, // an attribute ID.
            2130969069, // an attribute ID.
            2130969070, // an attribute ID.
            2130969071, // an attribute ID.
            2130969072, // an attribute ID.
            2130969073, // an attribute ID.
            2130969074, // an attribute ID.
            2130969075, // an attribute ID.
            2130969076, // an attribute ID.
            2130969077, // an attribute ID.
            2130969078, // an attribute ID.
            2130969079, // an attribute ID.
            2130969080, // an attribute ID.
            2130969081, // an attribute ID.
            2130969083, // an attribute ID.
            2130969084, // an attribute ID.
            2130969085, // an attribute ID.
            2130969086, // an attribute ID.
            2130969087, // an attribute ID.
            2130969107, // an attribute ID.
            2130969206, // an attribute ID.
            2130969207, // an attribute ID.
            2130969208, // an attribute ID.
            2130969209, // an attribute ID.
            2130969210, // an attribute ID.
            2130969211, // an attribute ID.
            2130969212, // an attribute ID.
            2130969213, // an attribute ID.
            2130969214, // an attribute ID.
            2130969215, // an attribute ID.
            2130969216, // an attribute ID.
            2130969217, // an attribute ID.
            2130969218, // an attribute ID.
            2130969219, // an attribute ID.
            2130969220, // an attribute ID.
            2130969221, // an attribute ID.
            2130969222, // an attribute ID.
            2130969223, // an attribute ID.
            2130969225, // an attribute ID.
            2130969226, // an attribute ID.
            2130969227, // an attribute ID.
            2130969228, // an attribute ID.
            2130969229, // an attribute ID.
            2130969230, // an attribute ID.
            2130969231, // an attribute ID.
            2130969232, // an attribute ID.
            2130969233, // an attribute ID.
            2130969234, // an attribute ID.
            2130969235, // an attribute ID.
            2130969236, // an attribute ID.
            2130969237, // an attribute ID.
            2130969238, // an attribute ID.
            2130969239, // an attribute ID.
            2130969240, // an attribute ID.
            2130969241, // an attribute ID.
            2130969242, // an attribute ID.
            2130969243, // an attribute ID.
            2130969244, // an attribute ID.
            2130969245, // an attribute ID.
            2130969246, // an attribute ID.
            2130969248, // an attribute ID.
            2130969249, // an attribute ID.
            2130969250, // an attribute ID.
            2130969251, // an attribute ID.
            2130969253, // an attribute ID.
            2130969254, // an attribute ID.
            2130969255, // an attribute ID.
            2130969256, // an attribute ID.
            2130969257, // an attribute ID.
            2130969258, // an attribute ID.
            2130969259, // an attribute ID.
            2130969260, // an attribute ID.
            2130969261, // an attribute ID.
            2130969264, // an attribute ID.
            2130969269, // an attribute ID.
            2130969386, // an attribute ID.
            2130969387, // an attribute ID.
            2130969429, // an attribute ID.
            2130969436, // an attribute ID.
            2130969441, // an attribute ID.
            2130969455, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet50 = {
            2130969190, // an attribute ID.
            2130969546, // an attribute ID.
    };

    /**
     * Seven ids: 16842931 at index 0, then 2130969201 to 2130969203 at indices 1 to 3.
     */
    public static final int[] attrIdSet51 = {
            16842931, // an attribute ID.
            2130969201, // an attribute ID.
            2130969202, // an attribute ID.
            2130969203, // an attribute ID.
            2130969252, // an attribute ID.
            2130969262, // an attribute ID.
            2130969263, // an attribute ID.
    };

    /**
     * Eleven ids. The run 2130968949 to 2130968954 is at indices 1 to 6. 2130968955 is missing
     * from that run and appears in attrIdSet1.
     */
    public static final int[] attrIdSet52 = {
            2130968664, // an attribute ID.
            2130968949, // an attribute ID.
            2130968950, // an attribute ID.
            2130968951, // an attribute ID.
            2130968952, // an attribute ID.
            2130968953, // an attribute ID.
            2130968954, // an attribute ID.
            2130968956, // an attribute ID.
            2130968957, // an attribute ID.
            2130968958, // an attribute ID.
            2130969350, // an attribute ID.
    };

    /**
     * Eight ids, indices 0 to 7, all above 2 billion.
     */
    public static final int[] attrIdSet53 = {
            2130968662, // an attribute ID.
            2130968663, // an attribute ID.
            2130968690, // an attribute ID.
            2130968847, // an attribute ID.
            2130968989, // an attribute ID.
            2130969104, // an attribute ID.
            2130969523, // an attribute ID.
            2130969669, // an attribute ID.
    };

    /**
     * One id, 2130969004, at index 0. The same value also appears in attrIdSet1, 12, 25, 55, 57,
     * 87, 114, 116 and 135, at different indices.
     */
    public static final int[] attrIdSet54 = {
            2130969004, // an attribute ID.
    };

    /**
     * Six ids. 2130969004 is index 1 here but index 0 in attrIdSet54.
     */
    public static final int[] attrIdSet55 = {
            2130968838, // an attribute ID.
            2130969004, // an attribute ID.
            2130969037, // an attribute ID.
            2130969117, // an attribute ID.
            2130969507, // an attribute ID.
            2130969511, // an attribute ID.
    };

    /**
     * Two consecutive ids. Index 0 equals the sole entry of attrIdSet58.
     */
    public static final int[] attrIdSet56 = {
            2130968694, // an attribute ID.
            2130968695, // an attribute ID.
    };

    /**
     * 17 ids. 16842766 at index 0 also opens attrIdSet100 and attrIdSet133, and is index 1 of
     * attrIdSet101.
     */
    public static final int[] attrIdSet57 = {
            16842766, // an attribute ID.
            2130968682, // an attribute ID.
            2130968683, // an attribute ID.
            2130968712, // an attribute ID.
            2130969004, // an attribute ID.
            2130969018, // an attribute ID.
            2130969049, // an attribute ID.
            2130969050, // an attribute ID.
            2130969117, // an attribute ID.
            2130969128, // an attribute ID.
            2130969341, // an attribute ID.
            2130969450, // an attribute ID.
            2130969474, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969507, // an attribute ID.
            2130969737, // an attribute ID.
    };

    /**
     * One id, the same value as index 0 of attrIdSet56.
     */
    public static final int[] attrIdSet58 = {
            2130968694, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet59 = {
            2130969180, // an attribute ID.
            2130969274, // an attribute ID.
    };

    /**
     * Seven consecutive ids, 2130969091 to 2130969097; index 6 is 2130969097.
     */
    public static final int[] attrIdSet60 = {
            2130969091, // an attribute ID.
            2130969092, // an attribute ID.
            2130969093, // an attribute ID.
            2130969094, // an attribute ID.
            2130969095, // an attribute ID.
            2130969096, // an attribute ID.
            2130969097, // an attribute ID.
    };

    /**
     * Ten ids, with five below 2 billion at indices 0 to 4. 2130969099 at index 7 also appears in
     * attrIdSet19 and attrIdSet146.
     */
    public static final int[] attrIdSet61 = {
            16844082, // an attribute ID.
            16844083, // an attribute ID.
            16844095, // an attribute ID.
            16844143, // an attribute ID.
            16844144, // an attribute ID.
            2130969088, // an attribute ID.
            2130969098, // an attribute ID.
            2130969099, // an attribute ID.
            2130969100, // an attribute ID.
            2130969735, // an attribute ID.
    };

    /**
     * Three ids: two below 2 billion, then 2130969102 at index 2.
     */
    public static final int[] attrIdSet62 = {
            16843017, // an attribute ID.
            16843264, // an attribute ID.
            2130969102, // an attribute ID.
    };

    /**
     * Three ids. attrIdSet64 is this list without 16842960, so 16842961 is index 2 here but index
     * 1 there.
     */
    public static final int[] attrIdSet63 = {
            16842755, // an attribute ID.
            16842960, // an attribute ID.
            16842961, // an attribute ID.
    };

    /**
     * Two ids. 16842961 is index 1 here and index 2 in attrIdSet63, because attrIdSet63 also holds
     * 16842960.
     */
    public static final int[] attrIdSet64 = {
            16842755, // an attribute ID.
            16842961, // an attribute ID.
    };

    /**
     * Twelve ids, all below 2 billion, indices 0 to 11.
     */
    public static final int[] attrIdSet65 = {
            16843165, // an attribute ID.
            16843166, // an attribute ID.
            16843169, // an attribute ID.
            16843170, // an attribute ID.
            16843171, // an attribute ID.
            16843172, // an attribute ID.
            16843265, // an attribute ID.
            16843275, // an attribute ID.
            16844048, // an attribute ID.
            16844049, // an attribute ID.
            16844050, // an attribute ID.
            16844051, // an attribute ID.
    };

    /**
     * Two ids. 16843173 also opens attrIdSet42.
     */
    public static final int[] attrIdSet66 = {
            16843173, // an attribute ID.
            16844052, // an attribute ID.
    };

    /**
     * Three ids, indices 0 to 2.
     */
    public static final int[] attrIdSet67 = {
            2130968719, // an attribute ID.
            2130968765, // an attribute ID.
            2130969711, // an attribute ID.
    };

    /**
     * 14 ids. The run 2130969143 to 2130969146 fills indices 5 to 8.
     */
    public static final int[] attrIdSet68 = {
            2130968655, // an attribute ID.
            2130968709, // an attribute ID.
            2130968731, // an attribute ID.
            2130968926, // an attribute ID.
            2130968946, // an attribute ID.
            2130969143, // an attribute ID.
            2130969144, // an attribute ID.
            2130969145, // an attribute ID.
            2130969146, // an attribute ID.
            2130969412, // an attribute ID.
            2130969476, // an attribute ID.
            2130969477, // an attribute ID.
            2130969478, // an attribute ID.
            2130969751, // an attribute ID.
    };

    /**
     * Seven ids, each also in attrIdSet27 in the same relative order. 2130969296 is index 0 here
     * but index 13 there.
     */
    public static final int[] attrIdSet69 = {
            2130969296, // an attribute ID.
            2130969297, // an attribute ID.
            2130969298, // an attribute ID.
            2130969414, // an attribute ID.
            2130969416, // an attribute ID.
            2130969417, // an attribute ID.
            2130969420, // an attribute ID.
    };

    /**
     * 19 ids. Twelve below 2 billion fill indices 0 to 11, so 2130968948 is index 12.
     */
    public static final int[] attrIdSet70 = {
            16843551, // an attribute ID.
            16843552, // an attribute ID.
            16843553, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968948, // an attribute ID.
            2130969103, // an attribute ID.
            2130969386, // an attribute ID.
            2130969388, // an attribute ID.
            2130969726, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
    };

    /**
     * 21 ids. Its first 16 entries match attrIdSet76, then it ends with 2130969753 to 2130969757.
     * So 2130969753 is index 16 here but index 17 in attrIdSet76.
     */
    public static final int[] attrIdSet71 = {
            16843551, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968948, // an attribute ID.
            2130969103, // an attribute ID.
            2130969386, // an attribute ID.
            2130969388, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
            2130969753, // an attribute ID.
            2130969754, // an attribute ID.
            2130969755, // an attribute ID.
            2130969756, // an attribute ID.
            2130969757, // an attribute ID.
    };

    /**
     * Empty array of length 0; reading any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdSet72 = {
    };

    /**
     * Empty array. It is a distinct object from attrIdSet72 and attrIdSet74, though all three
     * compare equal with Arrays.equals.
     */
    public static final int[] attrIdSet73 = {
    };

    /**
     * Empty array of length 0; any loop over it runs zero times.
     */
    public static final int[] attrIdSet74 = {
    };

    /**
     * Twelve ids, all above 2 billion. 2130969431 to 2130969434 are consecutive at indices 6 to 9.
     */
    public static final int[] attrIdSet75 = {
            2130968948, // an attribute ID.
            2130968984, // an attribute ID.
            2130969103, // an attribute ID.
            2130969188, // an attribute ID.
            2130969388, // an attribute ID.
            2130969429, // an attribute ID.
            2130969431, // an attribute ID.
            2130969432, // an attribute ID.
            2130969433, // an attribute ID.
            2130969434, // an attribute ID.
            2130969517, // an attribute ID.
            2130969728, // an attribute ID.
    };

    /**
     * 21 ids. It has the same first 16 entries as attrIdSet71, then 2130969752 to 2130969756 at
     * indices 16 to 20.
     */
    public static final int[] attrIdSet76 = {
            16843551, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130968948, // an attribute ID.
            2130969103, // an attribute ID.
            2130969386, // an attribute ID.
            2130969388, // an attribute ID.
            2130969728, // an attribute ID.
            2130969730, // an attribute ID.
            2130969752, // an attribute ID.
            2130969753, // an attribute ID.
            2130969754, // an attribute ID.
            2130969755, // an attribute ID.
            2130969756, // an attribute ID.
    };

    /**
     * 13 ids. 2130969389 and 2130969390 follow 2130969388 at indices 2 and 3. 2130969746 to
     * 2130969748 close the list at indices 10 to 12.
     */
    public static final int[] attrIdSet77 = {
            2130969103, // an attribute ID.
            2130969388, // an attribute ID.
            2130969389, // an attribute ID.
            2130969390, // an attribute ID.
            2130969404, // an attribute ID.
            2130969406, // an attribute ID.
            2130969407, // an attribute ID.
            2130969732, // an attribute ID.
            2130969733, // an attribute ID.
            2130969734, // an attribute ID.
            2130969746, // an attribute ID.
            2130969747, // an attribute ID.
            2130969748, // an attribute ID.
    };

    /**
     * 76 ids, with nine below 2 billion at indices 0 to 8. The run 2130969206 to 2130969239 fills
     * indices 16 to 49. It then skips 2130969240, which attrIdSet44 keeps, so index 50 is
     * 2130969241.
     */
    public static final int[] attrIdSet78 = {
            16842948, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16842999, // an attribute ID.
            16843000, // an attribute ID.
            16843001, // an attribute ID.
            16843002, // an attribute ID.
            16843701, // an attribute ID.
            16843702, // an attribute ID.
            2130968691, // an attribute ID.
            2130968692, // an attribute ID.
            2130968693, // an attribute ID.
            2130968766, // an attribute ID.
            2130968907, // an attribute ID.
            2130968908, // an attribute ID.
            2130969107, // an attribute ID.
            2130969206, // an attribute ID.
            2130969207, // an attribute ID.
            2130969208, // an attribute ID.
            2130969209, // an attribute ID.
            2130969210, // an attribute ID.
            2130969211, // an attribute ID.
            2130969212, // an attribute ID.
            2130969213, // an attribute ID.
            2130969214, // an attribute ID.
            2130969215, // an attribute ID.
            2130969216, // an attribute ID.
            2130969217, // an attribute ID.
            2130969218, // an attribute ID.
            2130969219, // an attribute ID.
            2130969220, // an attribute ID.
            2130969221, // an attribute ID.
            2130969222, // an attribute ID.
            2130969223, // an attribute ID.
            2130969224, // an attribute ID.
            2130969225, // an attribute ID.
            2130969226, // an attribute ID.
            2130969227, // an attribute ID.
            2130969228, // an attribute ID.
            2130969229, // an attribute ID.
            2130969230, // an attribute ID.
            2130969231, // an attribute ID.
            2130969232, // an attribute ID.
            2130969233, // an attribute ID.
            2130969234, // an attribute ID.
            2130969235, // an attribute ID.
            2130969236, // an attribute ID.
            2130969237, // an attribute ID.
            2130969238, // an attribute ID.
            2130969239, // an attribute ID.
            2130969241, // an attribute ID.
            2130969242, // an attribute ID.
            2130969243, // an attribute ID.
            2130969244, // an attribute ID.
            2130969245, // an attribute ID.
            2130969246, // an attribute ID.
            2130969247, // an attribute ID.
            2130969248, // an attribute ID.
            2130969249, // an attribute ID.
            2130969250, // an attribute ID.
            2130969251, // an attribute ID.
            2130969253, // an attribute ID.
            2130969254, // an attribute ID.
            2130969255, // an attribute ID.
            2130969256, // an attribute ID.
            2130969257, // an attribute ID.
            2130969258, // an attribute ID.
            2130969259, // an attribute ID.
            2130969260, // an attribute ID.
            2130969261, // an attribute ID.
            2130969264, // an attribute ID.
            2130969269, // an attribute ID.
            2130969340, // an attribute ID.
            2130969344, // an attribute ID.
            2130969351, // an attribute ID.
            2130969355, // an attribute ID.
    };

    /**
     * Nine ids. Five below 2 billion fill indices 0 to 4, then 2130968973 is index 5.
     */
    public static final int[] attrIdSet79 = {
            16842927, // an attribute ID.
            16842948, // an attribute ID.
            16843046, // an attribute ID.
            16843047, // an attribute ID.
            16843048, // an attribute ID.
            2130968973, // an attribute ID.
            2130968978, // an attribute ID.
            2130969345, // an attribute ID.
            2130969506, // an attribute ID.
    };

    /**
     * Four ids, all below 2 billion. 16842931 at index 0 is the sole entry of attrIdSet2.
     */
    public static final int[] attrIdSet80 = {
            16842931, // an attribute ID.
            16842996, // an attribute ID.
            16842997, // an attribute ID.
            16843137, // an attribute ID.
    };

    /**
     * Two ids. 2130969151 is the value missing from the run in attrIdSet37.
     */
    public static final int[] attrIdSet81 = {
            2130969147, // an attribute ID.
            2130969151, // an attribute ID.
    };

    /**
     * Two consecutive ids, 16843436 and 16843437.
     */
    public static final int[] attrIdSet82 = {
            16843436, // an attribute ID.
            16843437, // an attribute ID.
    };

    /**
     * Three ids, indices 0 to 2.
     */
    public static final int[] attrIdSet83 = {
            2130968810, // an attribute ID.
            2130969140, // an attribute ID.
            2130969141, // an attribute ID.
    };

    /**
     * Four consecutive ids, 2130968675 to 2130968678; index 3 is 2130968678.
     */
    public static final int[] attrIdSet84 = {
            2130968675, // an attribute ID.
            2130968676, // an attribute ID.
            2130968677, // an attribute ID.
            2130968678, // an attribute ID.
    };

    /**
     * Six consecutive ids, 2130969299 to 2130969304; index 5 is 2130969304.
     */
    public static final int[] attrIdSet85 = {
            2130969299, // an attribute ID.
            2130969300, // an attribute ID.
            2130969301, // an attribute ID.
            2130969302, // an attribute ID.
            2130969303, // an attribute ID.
            2130969304, // an attribute ID.
    };

    /**
     * Three ids. 16843296 at index 0 also appears in attrIdSet128.
     */
    public static final int[] attrIdSet86 = {
            16843296, // an attribute ID.
            2130969512, // an attribute ID.
            2130969513, // an attribute ID.
    };

    /**
     * 21 ids, with six below 2 billion at indices 0 to 5. 2130969135 and 2130969136 also appear in
     * attrIdSet101.
     */
    public static final int[] attrIdSet87 = {
            16842964, // an attribute ID.
            16843191, // an attribute ID.
            16843192, // an attribute ID.
            16843193, // an attribute ID.
            16843194, // an attribute ID.
            16843237, // an attribute ID.
            2130968682, // an attribute ID.
            2130968683, // an attribute ID.
            2130968934, // an attribute ID.
            2130969004, // an attribute ID.
            2130969129, // an attribute ID.
            2130969131, // an attribute ID.
            2130969132, // an attribute ID.
            2130969133, // an attribute ID.
            2130969135, // an attribute ID.
            2130969136, // an attribute ID.
            2130969474, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969549, // an attribute ID.
            2130969550, // an attribute ID.
    };

    /**
     * Three ids. 2130969490 and 2130969516 also appear in attrIdSet35, where 2130969515 sits
     * between them.
     */
    public static final int[] attrIdSet88 = {
            2130968771, // an attribute ID.
            2130969490, // an attribute ID.
            2130969516, // an attribute ID.
    };

    /**
     * Ten ids. 16843277 is index 0 and 2130968959 to 2130968962 fill indices 1 to 4. 2130969788 to
     * 2130969790, the largest values in this class, fill indices 7 to 9.
     */
    public static final int[] attrIdSet89 = {
            16843277, // an attribute ID.
            2130968959, // an attribute ID.
            2130968960, // an attribute ID.
            2130968961, // an attribute ID.
            2130968962, // an attribute ID.
            2130969401, // an attribute ID.
            2130969460, // an attribute ID.
            2130969788, // an attribute ID.
            2130969789, // an attribute ID.
            2130969790, // an attribute ID.
    };

    /**
     * Ten ids. The four ids below 2 billion are indices 1 to 4 of attrIdSet87 but indices 0 to 3
     * here.
     */
    public static final int[] attrIdSet90 = {
            16843191, // an attribute ID.
            16843192, // an attribute ID.
            16843193, // an attribute ID.
            16843194, // an attribute ID.
            2130969161, // an attribute ID.
            2130969173, // an attribute ID.
            2130969174, // an attribute ID.
            2130969181, // an attribute ID.
            2130969182, // an attribute ID.
            2130969186, // an attribute ID.
    };

    /**
     * 13 ids: 16843237 at index 0 and 2130968749 at index 1. 2130968775 to 2130968777 fill indices
     * 3 to 5.
     */
    public static final int[] attrIdSet91 = {
            16843237, // an attribute ID.
            2130968749, // an attribute ID.
            2130968773, // an attribute ID.
            2130968775, // an attribute ID.
            2130968776, // an attribute ID.
            2130968777, // an attribute ID.
            2130968778, // an attribute ID.
            2130969474, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969543, // an attribute ID.
            2130969549, // an attribute ID.
            2130969550, // an attribute ID.
    };

    /**
     * Three ids. Without 2130968764 the list equals attrIdSet94, and its last entry alone equals
     * attrIdSet143.
     */
    public static final int[] attrIdSet92 = {
            2130968744, // an attribute ID.
            2130968764, // an attribute ID.
            2130969738, // an attribute ID.
    };

    /**
     * Five ids. 2130968976 and 2130968977 also appear together in attrIdSet116.
     */
    public static final int[] attrIdSet93 = {
            2130968974, // an attribute ID.
            2130968976, // an attribute ID.
            2130968977, // an attribute ID.
            2130968979, // an attribute ID.
            2130969196, // an attribute ID.
    };

    /**
     * Two ids. 2130969738 is index 1 here and index 2 in attrIdSet92.
     */
    public static final int[] attrIdSet94 = {
            2130968744, // an attribute ID.
            2130969738, // an attribute ID.
    };

    /**
     * Two ids that appear as a pair in several other arrays, such as attrIdSet27, attrIdSet34,
     * attrIdSet116 and attrIdSet130, at a different index in each.
     */
    public static final int[] attrIdSet95 = {
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
    };

    /**
     * Three ids. Only index 0 differs from attrIdSet97, so indices 1 and 2 hold the same values in
     * both.
     */
    public static final int[] attrIdSet96 = {
            16843958, // an attribute ID.
            16844159, // an attribute ID.
            2130969273, // an attribute ID.
    };

    /**
     * Three ids: 16842804 at index 0, then the same two entries that close attrIdSet96.
     */
    public static final int[] attrIdSet97 = {
            16842804, // an attribute ID.
            16844159, // an attribute ID.
            2130969273, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet98 = {
            2130968826, // an attribute ID.
            2130969189, // an attribute ID.
    };

    /**
     * Five ids, indices 0 to 4.
     */
    public static final int[] attrIdSet99 = {
            2130969292, // an attribute ID.
            2130969294, // an attribute ID.
            2130969395, // an attribute ID.
            2130969558, // an attribute ID.
            2130969689, // an attribute ID.
    };

    /**
     * Six ids, all below 2 billion. 16843230 and 16843231 also appear in attrIdSet101.
     */
    public static final int[] attrIdSet100 = {
            16842766, // an attribute ID.
            16842960, // an attribute ID.
            16843156, // an attribute ID.
            16843230, // an attribute ID.
            16843231, // an attribute ID.
            16843232, // an attribute ID.
    };

    /**
     * 23 ids. Thirteen below 2 billion fill indices 0 to 12, so 2130968621 is index 13.
     */
    public static final int[] attrIdSet101 = {
            16842754, // an attribute ID.
            16842766, // an attribute ID.
            16842960, // an attribute ID.
            16843014, // an attribute ID.
            16843156, // an attribute ID.
            16843230, // an attribute ID.
            16843231, // an attribute ID.
            16843233, // an attribute ID.
            16843234, // an attribute ID.
            16843235, // an attribute ID.
            16843236, // an attribute ID.
            16843237, // an attribute ID.
            16843375, // an attribute ID.
            2130968621, // an attribute ID.
            2130968641, // an attribute ID.
            2130968643, // an attribute ID.
            2130968654, // an attribute ID.
            2130968911, // an attribute ID.
            2130969135, // an attribute ID.
            2130969136, // an attribute ID.
            2130969403, // an attribute ID.
            2130969504, // an attribute ID.
            2130969709, // an attribute ID.
    };

    /**
     * Nine ids. 16843052 to 16843057 are consecutive at indices 1 to 6.
     */
    public static final int[] attrIdSet102 = {
            16842926, // an attribute ID.
            16843052, // an attribute ID.
            16843053, // an attribute ID.
            16843054, // an attribute ID.
            16843055, // an attribute ID.
            16843056, // an attribute ID.
            16843057, // an attribute ID.
            2130969449, // an attribute ID.
            2130969551, // an attribute ID.
    };

    /**
     * Six consecutive ids, 2130969356 to 2130969361; index 5 is 2130969361.
     */
    public static final int[] attrIdSet103 = {
            2130969356, // an attribute ID.
            2130969357, // an attribute ID.
            2130969358, // an attribute ID.
            2130969359, // an attribute ID.
            2130969360, // an attribute ID.
            2130969361, // an attribute ID.
    };

    /**
     * Ten ids, indices 0 to 9. 2130969386 is absent between 2130969385 and 2130969387.
     */
    public static final int[] attrIdSet104 = {
            2130968656, // an attribute ID.
            2130968657, // an attribute ID.
            2130968984, // an attribute ID.
            2130969385, // an attribute ID.
            2130969387, // an attribute ID.
            2130969429, // an attribute ID.
            2130969453, // an attribute ID.
            2130969454, // an attribute ID.
            2130969455, // an attribute ID.
            2130969728, // an attribute ID.
    };

    /**
     * Eight consecutive ids, 2130969375 to 2130969382. Entry i equals 2130969375 + i, so index 7
     * is 2130969382.
     */
    public static final int[] attrIdSet105 = {
            2130969375, // an attribute ID.
            2130969376, // an attribute ID.
            2130969377, // an attribute ID.
            2130969378, // an attribute ID.
            2130969379, // an attribute ID.
            2130969380, // an attribute ID.
            2130969381, // an attribute ID.
            2130969382, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet106 = {
            2130969405, // an attribute ID.
            2130969408, // an attribute ID.
    };

    /**
     * 25 ids. Nine below 2 billion fill indices 0 to 8, so 2130968710 is index 9.
     */
    public static final int[] attrIdSet107 = {
            16842901, // an attribute ID.
            16842902, // an attribute ID.
            16842903, // an attribute ID.
            16842904, // an attribute ID.
            16842927, // an attribute ID.
            16843087, // an attribute ID.
            16843108, // an attribute ID.
            16843692, // an attribute ID.
            16844085, // an attribute ID.
            2130968710, // an attribute ID.
            2130968711, // an attribute ID.
            2130969479, // an attribute ID.
            2130969640, // an attribute ID.
            2130969641, // an attribute ID.
            2130969642, // an attribute ID.
            2130969643, // an attribute ID.
            2130969644, // an attribute ID.
            2130969658, // an attribute ID.
            2130969659, // an attribute ID.
            2130969660, // an attribute ID.
            2130969661, // an attribute ID.
            2130969663, // an attribute ID.
            2130969664, // an attribute ID.
            2130969665, // an attribute ID.
            2130969666, // an attribute ID.
    };

    /**
     * Six ids, indices 0 to 5.
     */
    public static final int[] attrIdSet108 = {
            2130968660, // an attribute ID.
            2130968947, // an attribute ID.
            2130969198, // an attribute ID.
            2130969363, // an attribute ID.
            2130969386, // an attribute ID.
            2130969508, // an attribute ID.
    };

    /**
     * Two ids. 2130969199 at index 1 also appears in attrIdSet155.
     */
    public static final int[] attrIdSet109 = {
            2130968963, // an attribute ID.
            2130969199, // an attribute ID.
    };

    /**
     * Three consecutive ids, 2130969599 to 2130969601.
     */
    public static final int[] attrIdSet110 = {
            2130969599, // an attribute ID.
            2130969600, // an attribute ID.
            2130969601, // an attribute ID.
    };

    /**
     * 26 consecutive ids starting at 2130968576, the smallest value above 2 billion in this class.
     * Entry i equals 2130968576 + i, so index 25 is 2130968601. That formula holds only while the
     * run stays unbroken.
     */
    public static final int[] attrIdSet111 = {
            2130968576, // an attribute ID.
            2130968577, // an attribute ID.
            2130968578, // an attribute ID.
            2130968579, // an attribute ID.
            2130968580, // an attribute ID.
            2130968581, // an attribute ID.
            2130968582, // an attribute ID.
            2130968583, // an attribute ID.
            2130968584, // an attribute ID.
            2130968585, // an attribute ID.
            2130968586, // an attribute ID.
            2130968587, // an attribute ID.
            2130968588, // an attribute ID.
            2130968589, // an attribute ID.
            2130968590, // an attribute ID.
            2130968591, // an attribute ID.
            2130968592, // an attribute ID.
            2130968593, // an attribute ID.
            2130968594, // an attribute ID.
            2130968595, // an attribute ID.
            2130968596, // an attribute ID.
            2130968597, // an attribute ID.
            2130968598, // an attribute ID.
            2130968599, // an attribute ID.
            2130968600, // an attribute ID.
            2130968601, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet112 = {
            2130969090, // an attribute ID.
    };

    /**
     * Five ids: three below 2 billion, then 2130969295 and 2130969497 at indices 3 and 4.
     */
    public static final int[] attrIdSet113 = {
            16843093, // an attribute ID.
            16843097, // an attribute ID.
            16843173, // an attribute ID.
            2130969295, // an attribute ID.
            2130969497, // an attribute ID.
    };

    /**
     * 14 ids, indices 0 to 13. 2130969184 to 2130969186 are consecutive at indices 9 to 11.
     */
    public static final int[] attrIdSet114 = {
            2130968682, // an attribute ID.
            2130969004, // an attribute ID.
            2130969159, // an attribute ID.
            2130969160, // an attribute ID.
            2130969165, // an attribute ID.
            2130969166, // an attribute ID.
            2130969170, // an attribute ID.
            2130969171, // an attribute ID.
            2130969172, // an attribute ID.
            2130969184, // an attribute ID.
            2130969185, // an attribute ID.
            2130969186, // an attribute ID.
            2130969194, // an attribute ID.
            2130969346, // an attribute ID.
    };

    /**
     * Five ids, indices 0 to 4.
     */
    public static final int[] attrIdSet115 = {
            2130969110, // an attribute ID.
            2130969168, // an attribute ID.
            2130969347, // an attribute ID.
            2130969414, // an attribute ID.
            2130969420, // an attribute ID.
    };

    /**
     * 35 ids, with four below 2 billion at indices 0 to 3. The run 2130969172 to 2130969179 fills
     * indices 16 to 23.
     */
    public static final int[] attrIdSet116 = {
            16842931, // an attribute ID.
            16842964, // an attribute ID.
            16842973, // an attribute ID.
            16843039, // an attribute ID.
            2130968715, // an attribute ID.
            2130968976, // an attribute ID.
            2130968977, // an attribute ID.
            2130968995, // an attribute ID.
            2130969004, // an attribute ID.
            2130969110, // an attribute ID.
            2130969160, // an attribute ID.
            2130969162, // an attribute ID.
            2130969164, // an attribute ID.
            2130969165, // an attribute ID.
            2130969166, // an attribute ID.
            2130969167, // an attribute ID.
            2130969172, // an attribute ID.
            2130969173, // an attribute ID.
            2130969174, // an attribute ID.
            2130969175, // an attribute ID.
            2130969176, // an attribute ID.
            2130969177, // an attribute ID.
            2130969178, // an attribute ID.
            2130969179, // an attribute ID.
            2130969183, // an attribute ID.
            2130969186, // an attribute ID.
            2130969187, // an attribute ID.
            2130969346, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969552, // an attribute ID.
            2130969553, // an attribute ID.
            2130969554, // an attribute ID.
            2130969555, // an attribute ID.
            2130969710, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet117 = {
            2130968823, // an attribute ID.
            2130969598, // an attribute ID.
    };

    /**
     * 19 ids. 2130969527 to 2130969531 are consecutive at indices 11 to 15.
     */
    public static final int[] attrIdSet118 = {
            2130968665, // an attribute ID.
            2130968981, // an attribute ID.
            2130968982, // an attribute ID.
            2130968983, // an attribute ID.
            2130969272, // an attribute ID.
            2130969336, // an attribute ID.
            2130969343, // an attribute ID.
            2130969391, // an attribute ID.
            2130969399, // an attribute ID.
            2130969410, // an attribute ID.
            2130969475, // an attribute ID.
            2130969527, // an attribute ID.
            2130969528, // an attribute ID.
            2130969529, // an attribute ID.
            2130969530, // an attribute ID.
            2130969531, // an attribute ID.
            2130969712, // an attribute ID.
            2130969713, // an attribute ID.
            2130969716, // an attribute ID.
    };

    /**
     * Three ids. 16843126 at index 0 also appears in attrIdSet136.
     */
    public static final int[] attrIdSet119 = {
            16843126, // an attribute ID.
            16843465, // an attribute ID.
            2130969411, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet120 = {
            2130969540, // an attribute ID.
    };

    /**
     * Five ids. 2130969240 at index 2 is the value attrIdSet78 skips.
     */
    public static final int[] attrIdSet121 = {
            16842972, // an attribute ID.
            16843551, // an attribute ID.
            2130969240, // an attribute ID.
            2130969386, // an attribute ID.
            2130969749, // an attribute ID.
    };

    /**
     * One id, the same value as index 1 of attrIdSet39.
     */
    public static final int[] attrIdSet122 = {
            2130969327, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet123 = {
            2130969353, // an attribute ID.
            2130969739, // an attribute ID.
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int[] attrIdSet124 = {
            2130969413, // an attribute ID.
            2130969419, // an attribute ID.
    };

    /**
     * Twelve ids: three below 2 billion, then 2130969053 to 2130969057 at indices 3 to 7.
     */
    public static final int[] attrIdSet125 = {
            16842948, // an attribute ID.
            16842987, // an attribute ID.
            16842993, // an attribute ID.
            2130969053, // an attribute ID.
            2130969054, // an attribute ID.
            2130969055, // an attribute ID.
            2130969056, // an attribute ID.
            2130969057, // an attribute ID.
            2130969200, // an attribute ID.
            2130969473, // an attribute ID.
            2130969522, // an attribute ID.
            2130969533, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet126 = {
            2130969155, // an attribute ID.
    };

    /**
     * One id, the value missing from the run 2130968697 to 2130968705 in attrIdSet27.
     */
    public static final int[] attrIdSet127 = {
            2130968702, // an attribute ID.
    };

    /**
     * 17 ids. Four below 2 billion fill indices 0 to 3, so 2130968828 is index 4.
     */
    public static final int[] attrIdSet128 = {
            16842970, // an attribute ID.
            16843039, // an attribute ID.
            16843296, // an attribute ID.
            16843364, // an attribute ID.
            2130968828, // an attribute ID.
            2130968902, // an attribute ID.
            2130968964, // an attribute ID.
            2130969106, // an attribute ID.
            2130969137, // an attribute ID.
            2130969197, // an attribute ID.
            2130969456, // an attribute ID.
            2130969457, // an attribute ID.
            2130969484, // an attribute ID.
            2130969485, // an attribute ID.
            2130969556, // an attribute ID.
            2130969565, // an attribute ID.
            2130969750, // an attribute ID.
    };

    /**
     * Ten ids. 2130968934 is missing from the run 2130968929 to 2130968939 and appears in
     * attrIdSet87, so index 5 holds 2130968935.
     */
    public static final int[] attrIdSet129 = {
            2130968929, // an attribute ID.
            2130968930, // an attribute ID.
            2130968931, // an attribute ID.
            2130968932, // an attribute ID.
            2130968933, // an attribute ID.
            2130968935, // an attribute ID.
            2130968936, // an attribute ID.
            2130968937, // an attribute ID.
            2130968938, // an attribute ID.
            2130968939, // an attribute ID.
    };

    /**
     * Eleven ids. The first seven are the unbroken run 2130968918 to 2130968924, so entry i equals
     * 2130968918 + i for i up to 6.
     */
    public static final int[] attrIdSet130 = {
            2130968918, // an attribute ID.
            2130968919, // an attribute ID.
            2130968920, // an attribute ID.
            2130968921, // an attribute ID.
            2130968922, // an attribute ID.
            2130968923, // an attribute ID.
            2130968924, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969549, // an attribute ID.
            2130969550, // an attribute ID.
    };

    /**
     * 14 ids, indices 0 to 13, starting with the run 2130968706 to 2130968708.
     */
    public static final int[] attrIdSet131 = {
            2130968706, // an attribute ID.
            2130968707, // an attribute ID.
            2130968708, // an attribute ID.
            2130969051, // an attribute ID.
            2130969052, // an attribute ID.
            2130969362, // an attribute ID.
            2130969491, // an attribute ID.
            2130969492, // an attribute ID.
            2130969495, // an attribute ID.
            2130969496, // an attribute ID.
            2130969714, // an attribute ID.
            2130969715, // an attribute ID.
            2130969742, // an attribute ID.
            2130969743, // an attribute ID.
    };

    /**
     * Three ids, indices 0 to 2.
     */
    public static final int[] attrIdSet132 = {
            2130968741, // an attribute ID.
            2130968878, // an attribute ID.
            2130969480, // an attribute ID.
    };

    /**
     * 22 ids, with five below 2 billion at indices 0 to 4. 2130969670 to 2130969674 fill indices 9
     * to 13.
     */
    public static final int[] attrIdSet133 = {
            16842766, // an attribute ID.
            16842788, // an attribute ID.
            16843078, // an attribute ID.
            16843486, // an attribute ID.
            16843487, // an attribute ID.
            2130969108, // an attribute ID.
            2130969109, // an attribute ID.
            2130969192, // an attribute ID.
            2130969193, // an attribute ID.
            2130969670, // an attribute ID.
            2130969671, // an attribute ID.
            2130969672, // an attribute ID.
            2130969673, // an attribute ID.
            2130969674, // an attribute ID.
            2130969678, // an attribute ID.
            2130969679, // an attribute ID.
            2130969680, // an attribute ID.
            2130969684, // an attribute ID.
            2130969718, // an attribute ID.
            2130969719, // an attribute ID.
            2130969720, // an attribute ID.
            2130969722, // an attribute ID.
    };

    /**
     * Three consecutive ids, 2130969519 to 2130969521.
     */
    public static final int[] attrIdSet134 = {
            2130969519, // an attribute ID.
            2130969520, // an attribute ID.
            2130969521, // an attribute ID.
    };

    /**
     * Eight ids: 16843039 at index 0, then seven above 2 billion, with 2130969004 at index 6.
     */
    public static final int[] attrIdSet135 = {
            16843039, // an attribute ID.
            2130968642, // an attribute ID.
            2130968658, // an attribute ID.
            2130968679, // an attribute ID.
            2130968682, // an attribute ID.
            2130968683, // an attribute ID.
            2130969004, // an attribute ID.
            2130969337, // an attribute ID.
    };

    /**
     * Five ids: four below 2 billion, then 2130969444 at index 4. That value also appears in
     * attrIdSet1 and attrIdSet152.
     */
    public static final int[] attrIdSet136 = {
            16842930, // an attribute ID.
            16843126, // an attribute ID.
            16843131, // an attribute ID.
            16843362, // an attribute ID.
            2130969444, // an attribute ID.
    };

    /**
     * Two ids. 2130968909 also opens attrIdSet156.
     */
    public static final int[] attrIdSet137 = {
            16842960, // an attribute ID.
            2130968909, // an attribute ID.
    };

    /**
     * The same six ids in the same order as attrIdSet9, but held in a separate array object.
     */
    public static final int[] attrIdSet138 = {
            16843036, // an attribute ID.
            16843156, // an attribute ID.
            16843157, // an attribute ID.
            16843158, // an attribute ID.
            16843532, // an attribute ID.
            16843533, // an attribute ID.
    };

    /**
     * One id, the same value as index 1 of attrIdSet10 and index 0 of attrIdSet11.
     */
    public static final int[] attrIdSet139 = {
            16843161, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet140 = {
            2130968965, // an attribute ID.
    };

    /**
     * Four consecutive ids, 2130968604 to 2130968607; index 3 is 2130968607.
     */
    public static final int[] attrIdSet141 = {
            2130968604, // an attribute ID.
            2130968605, // an attribute ID.
            2130968606, // an attribute ID.
            2130968607, // an attribute ID.
    };

    /**
     * 14 ids. Three below 2 billion fill indices 0 to 2, then 2130969509 is index 3.
     */
    public static final int[] attrIdSet142 = {
            16843044, // an attribute ID.
            16843045, // an attribute ID.
            16843074, // an attribute ID.
            2130969509, // an attribute ID.
            2130969526, // an attribute ID.
            2130969566, // an attribute ID.
            2130969567, // an attribute ID.
            2130969569, // an attribute ID.
            2130969675, // an attribute ID.
            2130969676, // an attribute ID.
            2130969677, // an attribute ID.
            2130969717, // an attribute ID.
            2130969724, // an attribute ID.
            2130969725, // an attribute ID.
    };

    /**
     * One id, the last entry of both attrIdSet92 and attrIdSet94.
     */
    public static final int[] attrIdSet143 = {
            2130969738, // an attribute ID.
    };

    /**
     * Three ids, all below 2 billion, indices 0 to 2.
     */
    public static final int[] attrIdSet144 = {
            16842754, // an attribute ID.
            16842994, // an attribute ID.
            16843087, // an attribute ID.
    };

    /**
     * 26 ids with two gaps. 2130969570 to 2130969591 run unbroken at indices 0 to 21, but
     * 2130969592 and 2130969594 are absent. Index 22 is therefore 2130969593, not 2130969592, and
     * index 25 is 2130969597.
     */
    public static final int[] attrIdSet145 = {
            2130969570, // an attribute ID.
            2130969571, // an attribute ID.
            2130969572, // an attribute ID.
            2130969573, // an attribute ID.
            2130969574, // an attribute ID.
            2130969575, // an attribute ID.
            2130969576, // an attribute ID.
            2130969577, // an attribute ID.
            2130969578, // an attribute ID.
            2130969579, // an attribute ID.
            2130969580, // an attribute ID.
            2130969581, // an attribute ID.
            2130969582, // an attribute ID.
            2130969583, // an attribute ID.
            2130969584, // an attribute ID.
            2130969585, // an attribute ID.
            2130969586, // an attribute ID.
            2130969587, // an attribute ID.
            2130969588, // an attribute ID.
            2130969589, // an attribute ID.
            2130969590, // an attribute ID.
            2130969591, // an attribute ID.
            2130969593, // an attribute ID.
            2130969595, // an attribute ID.
            2130969596, // an attribute ID.
            2130969597, // an attribute ID.
    };

    /**
     * 16 ids. Twelve below 2 billion fill indices 0 to 11, then come four that also appear in
     * attrIdSet19.
     */
    public static final int[] attrIdSet146 = {
            16842901, // an attribute ID.
            16842902, // an attribute ID.
            16842903, // an attribute ID.
            16842904, // an attribute ID.
            16842906, // an attribute ID.
            16842907, // an attribute ID.
            16843105, // an attribute ID.
            16843106, // an attribute ID.
            16843107, // an attribute ID.
            16843108, // an attribute ID.
            16843692, // an attribute ID.
            16844165, // an attribute ID.
            2130969089, // an attribute ID.
            2130969099, // an attribute ID.
            2130969602, // an attribute ID.
            2130969657, // an attribute ID.
    };

    /**
     * 14 ids, with nine below 2 billion at indices 0 to 8. 2130968710 and 2130968711 follow, and
     * they also sit at indices 9 and 10 of attrIdSet107.
     */
    public static final int[] attrIdSet147 = {
            16842901, // an attribute ID.
            16842902, // an attribute ID.
            16842903, // an attribute ID.
            16843087, // an attribute ID.
            16843105, // an attribute ID.
            16843106, // an attribute ID.
            16843107, // an attribute ID.
            16843108, // an attribute ID.
            16843692, // an attribute ID.
            2130968710, // an attribute ID.
            2130968711, // an attribute ID.
            2130969648, // an attribute ID.
            2130969658, // an attribute ID.
            2130969659, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet148 = {
            2130969652, // an attribute ID.
    };

    /**
     * 67 ids. Seven below 2 billion fill indices 0 to 6, so 2130968720 is index 7 and the run
     * through 2130968730 ends at index 17.
     */
    public static final int[] attrIdSet149 = {
            16842766, // an attribute ID.
            16842906, // an attribute ID.
            16843039, // an attribute ID.
            16843071, // an attribute ID.
            16843088, // an attribute ID.
            16843095, // an attribute ID.
            16843098, // an attribute ID.
            2130968720, // an attribute ID.
            2130968721, // an attribute ID.
            2130968722, // an attribute ID.
            2130968723, // an attribute ID.
            2130968724, // an attribute ID.
            2130968725, // an attribute ID.
            2130968726, // an attribute ID.
            2130968727, // an attribute ID.
            2130968728, // an attribute ID.
            2130968729, // an attribute ID.
            2130968730, // an attribute ID.
            2130968940, // an attribute ID.
            2130968941, // an attribute ID.
            2130968942, // an attribute ID.
            2130968943, // an attribute ID.
            2130968944, // an attribute ID.
            2130968945, // an attribute ID.
            2130969010, // an attribute ID.
            2130969011, // an attribute ID.
            2130969012, // an attribute ID.
            2130969013, // an attribute ID.
            2130969014, // an attribute ID.
            2130969015, // an attribute ID.
            2130969019, // an attribute ID.
            2130969020, // an attribute ID.
            2130969021, // an attribute ID.
            2130969022, // an attribute ID.
            2130969023, // an attribute ID.
            2130969024, // an attribute ID.
            2130969025, // an attribute ID.
            2130969028, // an attribute ID.
            2130969112, // an attribute ID.
            2130969113, // an attribute ID.
            2130969114, // an attribute ID.
            2130969115, // an attribute ID.
            2130969120, // an attribute ID.
            2130969121, // an attribute ID.
            2130969122, // an attribute ID.
            2130969123, // an attribute ID.
            2130969424, // an attribute ID.
            2130969425, // an attribute ID.
            2130969426, // an attribute ID.
            2130969427, // an attribute ID.
            2130969428, // an attribute ID.
            2130969437, // an attribute ID.
            2130969438, // an attribute ID.
            2130969439, // an attribute ID.
            2130969446, // an attribute ID.
            2130969447, // an attribute ID.
            2130969448, // an attribute ID.
            2130969497, // an attribute ID.
            2130969500, // an attribute ID.
            2130969535, // an attribute ID.
            2130969536, // an attribute ID.
            2130969537, // an attribute ID.
            2130969538, // an attribute ID.
            2130969539, // an attribute ID.
            2130969562, // an attribute ID.
            2130969563, // an attribute ID.
            2130969564, // an attribute ID.
    };

    /**
     * Three ids: 16842804 at index 0, then the consecutive pair 2130969016 and 2130969017.
     */
    public static final int[] attrIdSet150 = {
            16842804, // an attribute ID.
            2130969016, // an attribute ID.
            2130969017, // an attribute ID.
    };

    /**
     * One id, index 0 only.
     */
    public static final int[] attrIdSet151 = {
            2130969686, // an attribute ID.
    };

    /**
     * 30 ids, with two below 2 billion at indices 0 and 1. The run 2130968912 to 2130968917 fills
     * indices 5 to 10; attrIdSet1 holds the same ids at indices 3 to 8.
     */
    public static final int[] attrIdSet152 = {
            16842927, // an attribute ID.
            16843072, // an attribute ID.
            2130968738, // an attribute ID.
            2130968836, // an attribute ID.
            2130968837, // an attribute ID.
            2130968912, // an attribute ID.
            2130968913, // an attribute ID.
            2130968914, // an attribute ID.
            2130968915, // an attribute ID.
            2130968916, // an attribute ID.
            2130968917, // an attribute ID.
            2130969291, // an attribute ID.
            2130969293, // an attribute ID.
            2130969338, // an attribute ID.
            2130969346, // an attribute ID.
            2130969393, // an attribute ID.
            2130969394, // an attribute ID.
            2130969444, // an attribute ID.
            2130969557, // an attribute ID.
            2130969559, // an attribute ID.
            2130969560, // an attribute ID.
            2130969688, // an attribute ID.
            2130969692, // an attribute ID.
            2130969693, // an attribute ID.
            2130969694, // an attribute ID.
            2130969695, // an attribute ID.
            2130969696, // an attribute ID.
            2130969697, // an attribute ID.
            2130969699, // an attribute ID.
            2130969700, // an attribute ID.
    };

    /**
     * Eight ids: seven below 2 billion, then 2130968682 at index 7.
     */
    public static final int[] attrIdSet153 = {
            16842804, // an attribute ID.
            16842904, // an attribute ID.
            16842965, // an attribute ID.
            16842998, // an attribute ID.
            16843071, // an attribute ID.
            16843072, // an attribute ID.
            16843087, // an attribute ID.
            2130968682, // an attribute ID.
    };

    /**
     * Twelve ids, ending with 2130969726 at index 11. It holds 16843552 to 16843560 as attrIdSet70
     * does, but not 16843551, so each of those sits one index earlier here.
     */
    public static final int[] attrIdSet154 = {
            16843552, // an attribute ID.
            16843553, // an attribute ID.
            16843554, // an attribute ID.
            16843555, // an attribute ID.
            16843556, // an attribute ID.
            16843557, // an attribute ID.
            16843558, // an attribute ID.
            16843559, // an attribute ID.
            16843560, // an attribute ID.
            16843770, // an attribute ID.
            16843840, // an attribute ID.
            2130969726, // an attribute ID.
    };

    /**
     * Eleven ids: 16842960 at index 0, then ten above 2 billion.
     */
    public static final int[] attrIdSet155 = {
            16842960, // an attribute ID.
            2130968672, // an attribute ID.
            2130968905, // an attribute ID.
            2130968906, // an attribute ID.
            2130968999, // an attribute ID.
            2130969199, // an attribute ID.
            2130969383, // an attribute ID.
            2130969429, // an attribute ID.
            2130969534, // an attribute ID.
            2130969727, // an attribute ID.
            2130969729, // an attribute ID.
    };

    /**
     * Five ids. 2130969469 to 2130969472 are consecutive at indices 1 to 4.
     */
    public static final int[] attrIdSet156 = {
            2130968909, // an attribute ID.
            2130969469, // an attribute ID.
            2130969470, // an attribute ID.
            2130969471, // an attribute ID.
            2130969472, // an attribute ID.
    };

    /**
     * Five ids. 16842752, the smallest value in this class, is at index 0.
     */
    public static final int[] attrIdSet157 = {
            16842752, // an attribute ID.
            16842970, // an attribute ID.
            2130969415, // an attribute ID.
            2130969418, // an attribute ID.
            2130969667, // an attribute ID.
    };

    /**
     * Three ids. 2130968682 and 2130968683 also appear together in attrIdSet57, attrIdSet87 and
     * attrIdSet135.
     */
    public static final int[] attrIdSet158 = {
            16842964, // an attribute ID.
            2130968682, // an attribute ID.
            2130968683, // an attribute ID.
    };

    /**
     * One id, index 0 only. 16842948 is also the first entry of attrIdSet44, 45, 48, 49, 78 and
     * 125.
     */
    public static final int[] attrIdSet159 = {
            16842948, // an attribute ID.
    };

    /**
     * Three ids, all below 2 billion. 16842994 and 16842995 are consecutive at indices 1 and 2.
     */
    public static final int[] attrIdSet160 = {
            16842960, // an attribute ID.
            16842994, // an attribute ID.
            16842995, // an attribute ID.
    };

    /**
     * 15 ids: 16842960 at index 0, then 2130968602 and 2130968603 at indices 1 and 2.
     */
    public static final int[] attrIdSet161 = {
            16842960, // an attribute ID.
            2130968602, // an attribute ID.
            2130968603, // an attribute ID.
            2130968822, // an attribute ID.
            2130968999, // an attribute ID.
            2130969138, // an attribute ID.
            2130969139, // an attribute ID.
            2130969383, // an attribute ID.
            2130969388, // an attribute ID.
            2130969409, // an attribute ID.
            2130969429, // an attribute ID.
            2130969494, // an attribute ID.
            2130969727, // an attribute ID.
            2130969736, // an attribute ID.
            2130969745, // an attribute ID.
    };

    /**
     * Twenty consecutive ids, 2130969758 to 2130969777. Entry i equals 2130969758 + i, so index 19
     * is 2130969777.
     */
    public static final int[] attrIdSet162 = {
            2130969758, // an attribute ID.
            2130969759, // an attribute ID.
            2130969760, // an attribute ID.
            2130969761, // an attribute ID.
            2130969762, // an attribute ID.
            2130969763, // an attribute ID.
            2130969764, // an attribute ID.
            2130969765, // an attribute ID.
            2130969766, // an attribute ID.
            2130969767, // an attribute ID.
            2130969768, // an attribute ID.
            2130969769, // an attribute ID.
            2130969770, // an attribute ID.
            2130969771, // an attribute ID.
            2130969772, // an attribute ID.
            2130969773, // an attribute ID.
            2130969774, // an attribute ID.
            2130969775, // an attribute ID.
            2130969776, // an attribute ID.
            2130969777, // an attribute ID.
    };

    /**
     * Six ids. This array, attrIdSet164 and attrIdSet165 split 2130968888 to 2130968901 between
     * them, with no id in two arrays and none left out: 6 + 6 + 2 = 14 ids.
     */
    public static final int[] attrIdSet163 = {
            2130968888, // an attribute ID.
            2130968890, // an attribute ID.
            2130968891, // an attribute ID.
            2130968897, // an attribute ID.
            2130968898, // an attribute ID.
            2130968900, // an attribute ID.
    };

    /**
     * Six ids, none shared with attrIdSet163 or attrIdSet165.
     */
    public static final int[] attrIdSet164 = {
            2130968889, // an attribute ID.
            2130968893, // an attribute ID.
            2130968894, // an attribute ID.
            2130968895, // an attribute ID.
            2130968896, // an attribute ID.
            2130968901, // an attribute ID.
    };

    /**
     * Two ids, 2130968892 and 2130968899: the two values in that range that attrIdSet163 and
     * attrIdSet164 leave out.
     */
    public static final int[] attrIdSet165 = {
            2130968892, // an attribute ID.
            2130968899, // an attribute ID.
    };

    /**
     * One id, 2130968904, which also appears in attrIdSet45.
     */
    public static final int[] attrIdSet166 = {
            2130968904, // an attribute ID.
    };

}
