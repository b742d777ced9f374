package com.callatra.findimage;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int main_image=0x7f020001;
    }
    public static final class id {
        public static final int MainImage=0x7f050005;
        public static final int image=0x7f050002;
        public static final int search_button=0x7f050007;
        public static final int search_text=0x7f050006;
        public static final int sizeheight=0x7f050003;
        public static final int sizewidth=0x7f050004;
        public static final int thumbnail=0x7f050000;
        public static final int title=0x7f050001;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int list_item_detail_view=0x7f030001;
        public static final int main=0x7f030002;
        public static final int search_activity=0x7f030003;
        public static final int search_result_list_view=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int search_activity_button_text=0x7f040003;
        public static final int search_activity_text=0x7f040002;
    }
}
