/*
 * Maps a numeric logo id, given as an int or a decimal string, to the drawable for that logo. Only
 * a fixed set of ids has its own drawable. Every other id, and any string that is not a valid
 * integer, falls back to default_icon. The string overload parses the id and delegates to the int
 * overload.
 */
package com.pelrorex.cricketfever.utility;

import com.pelrorex.cricketfever.R;

public class ResourceManager {

    public static int getResouce(String logoId) {
        // Stays 0 if parsing fails, and 0 has no case, so the result is default_icon.
        int image_id = 0;
        try {
            // "15" parses to 15 and yields logo_15. "15a", " 15" or a null string throws, is
            // logged, and yields default_icon.
            image_id = Integer.parseInt(logoId);
        } catch (Exception e) {
            TCILogger.error(e);
        }
        return getResouce(image_id);
    }

    public static int getResouce(int logoId) {

        // Ids are not contiguous: for example 45 and 47 have logos but 46 gets default_icon, as do
        // 2, 10, 13 and 17 to 40.
        switch (logoId) {
            case 1:
                return R.drawable.logo_1;
            case 3:
                return R.drawable.logo_3;
            case 4:
                return R.drawable.logo_4;
            case 5:
                return R.drawable.logo_5;
            case 6:
                return R.drawable.logo_6;
            case 7:
                return R.drawable.logo_7;
            case 8:
                return R.drawable.logo_8;
            case 9:
                return R.drawable.logo_9;
            case 11:
                return R.drawable.logo_11;
            case 12:
                return R.drawable.logo_12;
            case 15:
                return R.drawable.logo_15;
            case 16:
                return R.drawable.logo_16;
            case 41:
                return R.drawable.logo_41;
            case 42:
                return R.drawable.logo_42;
            case 43:
                return R.drawable.logo_43;
            case 44:
                return R.drawable.logo_44;
            case 45:
                return R.drawable.logo_45;
            case 47:
                return R.drawable.logo_47;
            case 48:
                return R.drawable.logo_48;
            case 50:
                return R.drawable.logo_50;
            case 52:
                return R.drawable.logo_52;
            case 54:
                return R.drawable.logo_54;
            case 132:
                return R.drawable.logo_132;
            case 133:
                return R.drawable.logo_133;
            case 135:
                return R.drawable.logo_135;
            case 154:
                return R.drawable.logo_154;
            case 163:
                return R.drawable.logo_163;
            case 164:
                return R.drawable.logo_164;
            case 165:
                return R.drawable.logo_165;
            case 166:
                return R.drawable.logo_166;
            case 167:
                return R.drawable.logo_167;
            case 181:
                return R.drawable.logo_181;
            case 182:
                return R.drawable.logo_182;
            // Covers 0, negative ids and every id without its own drawable.
            default:
                return R.drawable.default_icon;
        }
    }
}
