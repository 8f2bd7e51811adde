package com.peldeno.recyclerviewslideitem;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView;

        static {
            RecyclerView = new int[]{16842948, 16842993, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968857, 2130968970, 2130968996, 2130969005};
        }

        private styleable() {
        }
    }

    public static final class style {
        public static final int UndoButtonStyle = 2131755392;

        private style() {
        }
    }

    public static final class string {
        public static final int action_undo = 2131689520;

        private string() {
        }
    }

    public static final class layout {
        public static final int item_swipe = 2131492958;
        public static final int item_swipe_info = 2131492959;
        public static final int item_swipe_undo = 2131492960;

        private layout() {
        }
    }

    public static final class id {
        public static final int imageViewLeft = 2131296564;
        public static final int imageViewRight = 2131296565;
        public static final int item_touch_helper_previous_elevation = 2131296572;
        public static final int textViewDescription = 2131296915;
        public static final int undoButton = 2131296999;
        public static final int undoDescription = 2131297000;

        private id() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165994;

        private dimen() {
        }
    }

    public static final class attr {
        public static final int layoutManager = 2130968857;
        public static final int reverseLayout = 2130968970;
        public static final int spanCount = 2130968996;
        public static final int stackFromEnd = 2130969005;

        private attr() {
        }
    }

}
