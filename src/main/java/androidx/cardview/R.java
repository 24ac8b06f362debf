package androidx.cardview;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int cardBackgroundColor = 2130903157;
		public static final int cardCornerRadius = 2130903158;
		public static final int cardElevation = 2130903159;
		public static final int cardMaxElevation = 2130903161;
		public static final int cardPreventCornerOverlap = 2130903162;
		public static final int cardUseCompatPadding = 2130903163;
		public static final int cardViewStyle = 2130903164;
		public static final int contentPadding = 2130903244;
		public static final int contentPaddingBottom = 2130903245;
		public static final int contentPaddingLeft = 2130903246;
		public static final int contentPaddingRight = 2130903247;
		public static final int contentPaddingTop = 2130903248;

		private attr() {
		}
	}

	public static final class color {
		public static final int cardview_dark_background = 2131034162;
		public static final int cardview_light_background = 2131034163;
		public static final int cardview_shadow_end_color = 2131034164;
		public static final int cardview_shadow_start_color = 2131034165;

		private color() {
		}
	}

	public static final class dimen {
		public static final int cardview_compat_inset_shadow = 2131099736;
		public static final int cardview_default_elevation = 2131099737;
		public static final int cardview_default_radius = 2131099738;

		private dimen() {
		}
	}

	public static final class style {
		public static final int Base_CardView = 2131820561;
		public static final int CardView = 2131820766;
		public static final int CardView_Dark = 2131820767;
		public static final int CardView_Light = 2131820768;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] CardView = new int[] {
            0x0101013F /*16843071*/,
            0x01010140 /*16843072*/,
            0x7F030075,
            0x7F030076,
            0x7F030077,
            0x7F030079,
            0x7F03007A,
            0x7F03007B,
            0x7F0300CC,
            0x7F0300CD,
            0x7F0300CE,
            0x7F0300CF,
            0x7F0300D0
        };
		public static final int CardView_android_minHeight = 1;
		public static final int CardView_android_minWidth = 0;
		public static final int CardView_cardBackgroundColor = 2;
		public static final int CardView_cardCornerRadius = 3;
		public static final int CardView_cardElevation = 4;
		public static final int CardView_cardMaxElevation = 5;
		public static final int CardView_cardPreventCornerOverlap = 6;
		public static final int CardView_cardUseCompatPadding = 7;
		public static final int CardView_contentPadding = 8;
		public static final int CardView_contentPaddingBottom = 9;
		public static final int CardView_contentPaddingLeft = 10;
		public static final int CardView_contentPaddingRight = 11;
		public static final int CardView_contentPaddingTop = 12;

		private styleable() {
		}
	}
}
