package com.draletro.android.taggroup;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int atg_backgroundColor = 0x7f04002c;
        public static final int atg_borderColor = 0x7f04002d;
        public static final int atg_borderStrokeWidth = 0x7f04002e;
        public static final int atg_checkedBackgroundColor = 0x7f04002f;
        public static final int atg_checkedBorderColor = 0x7f040030;
        public static final int atg_checkedMarkerColor = 0x7f040031;
        public static final int atg_checkedTextColor = 0x7f040032;
        public static final int atg_dashBorderColor = 0x7f040033;
        public static final int atg_horizontalPadding = 0x7f040034;
        public static final int atg_horizontalSpacing = 0x7f040035;
        public static final int atg_inputHint = 0x7f040036;
        public static final int atg_inputHintColor = 0x7f040037;
        public static final int atg_inputTextColor = 0x7f040038;
        public static final int atg_isAppendMode = 0x7f040039;
        public static final int atg_pressedBackgroundColor = 0x7f04003a;
        public static final int atg_textColor = 0x7f04003b;
        public static final int atg_textSize = 0x7f04003c;
        public static final int atg_verticalPadding = 0x7f04003d;
        public static final int atg_verticalSpacing = 0x7f04003e;
        public static final int tagGroupStyle = 0x7f040377;
    }

    public static final class string {
        private string() {
        }

        public static final int add_tag = 0x7f0f002a;
    }

    public static final class style {
        private style() {
        }

        public static final int TagGroup = 0x7f100139;
        public static final int TagGroup_Beauty_Red = 0x7f10013a;
        public static final int TagGroup_Beauty_Red_Inverse = 0x7f10013b;
        public static final int TagGroup_Large = 0x7f10013c;
        public static final int TagGroup_Small = 0x7f10013d;
        public static final int TagGroup_Checkable = 0x7f10013e;
        public static final int TagGroup_Display = 0x7f10013f;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] TagGroup = new int[] {
            0x7f04002c, 0x7f04002d, 0x7f04002e, 0x7f04002f,
            0x7f040030, 0x7f040031, 0x7f040032, 0x7f040033,
            0x7f040034, 0x7f040035, 0x7f040036, 0x7f040037,
            0x7f040038, 0x7f040039, 0x7f04003a, 0x7f04003b,
            0x7f04003c, 0x7f04003d, 0x7f04003e
        };
        public static final int TagGroup_atg_backgroundColor = 0x00000000;
        public static final int TagGroup_atg_borderColor = 0x00000001;
        public static final int TagGroup_atg_borderStrokeWidth = 0x00000002;
        public static final int TagGroup_atg_checkedBackgroundColor = 0x00000003;
        public static final int TagGroup_atg_checkedBorderColor = 0x00000004;
        public static final int TagGroup_atg_checkedMarkerColor = 0x00000005;
        public static final int TagGroup_atg_checkedTextColor = 0x00000006;
        public static final int TagGroup_atg_dashBorderColor = 0x00000007;
        public static final int TagGroup_atg_horizontalPadding = 0x00000008;
        public static final int TagGroup_atg_horizontalSpacing = 0x00000009;
        public static final int TagGroup_atg_inputHint = 0x0000000a;
        public static final int TagGroup_atg_inputHintColor = 0x0000000b;
        public static final int TagGroup_atg_inputTextColor = 0x0000000c;
        public static final int TagGroup_atg_isAppendMode = 0x0000000d;
        public static final int TagGroup_atg_pressedBackgroundColor = 0x0000000e;
        public static final int TagGroup_atg_textColor = 0x0000000f;
        public static final int TagGroup_atg_textSize = 0x00000010;
        public static final int TagGroup_atg_verticalPadding = 0x00000011;
        public static final int TagGroup_atg_verticalSpacing = 0x00000012;
        public static final int[] Themes = new int[] {
            0x7f040377
        };
        public static final int Themes_tagGroupStyle = 0;
    }
}
