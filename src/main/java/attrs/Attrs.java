/*
 * Groups integer attribute identifiers into five constant arrays, one each for style, layout,
 * text, view and item attributes; no code in the class reads or changes them.
 */
package attrs;

public final class Attrs {

    public static final int[] ATTRS_STYLE = {16843173, 16843551, 16844359, 2130968621, 2130969068};

    public static final int[] ATTRS_LAYOUT = {2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
            2130968982, 2130968983};

    public static final int[] ATTRS_TEXT = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968975,
            2130968984, 2130968985, 2130968986, 2130969618};

    public static final int[] ATTRS_VIEW = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * The first entry is the same value that opens ATTRS_STYLE.
     */
    public static final int[] ATTRS_ITEM = {16843173, 16844052};

}
