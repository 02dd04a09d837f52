/*
 * Composable lambda with two shared instances chosen by variant: 0 draws a title text, and any
 * other value passes v0_2.g a layout modifier built with 100. Both variants skip drawing and call
 * only composer.P() when (changed & 0x51) equals 16 and composer.B() returns true. For example,
 * changed 16 matches the mask test, while 17 does not and draws.
 */
package app.permission;

import B0.z_2;

import F.B0_2;

import l5.v0_2;

import theme.TypographyDefaults;

import w0.y_2;

public final class PermissionItemContent extends a7.j_2 implements Z6.f {
   public static final PermissionItemContent titleItem = new PermissionItemContent(3, 0);
   public static final PermissionItemContent spacerItem = new PermissionItemContent(3, 1);
   public final int variant;

   public PermissionItemContent(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object g(Object scope, Object composerArg, Object changedArg) {
      switch (variant) {
         case 0:
            {
               // Variant 0 shows the title text.
               I.o_2 composer = (I.o_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               if ((changed & 0x51) == 16 && composer.B()) {
                  composer.P();
               } else {
                  // Color and text come from resource ids through v0_2.q and T4.a_2.U, and the
                  // modifier is built from a_2.g with 16.
                  long color = v0_2.q(2131099674, composer);
                  U.l_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(16));
                  String text = T4.a_2.U(2131886414, composer);
                  y_2 baseStyle = TypographyDefaults.typography.i_2;
                  z_2 fontWeight = z_2.E;
                  // Copies TypographyDefaults.typography.i_2 through y_2.a with weight z_2.E and a
                  // value from i0.c_2.O built on 15. B0_2.b then gets that style, plus a second
                  // value built the same way on 22.
                  y_2 style = y_2.a(baseStyle, 0L, i0.c_2.O(4294967296L, V5.a_2.c(15)), fontWeight, null, 0L, 0, 0L, null, null, 16777209);
                  B0_2.b(text, modifier, color, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, style, composer, 48, 6, 64504);
               }
               return M6.m_2.a;
            }
         default:
            {
               I.o_2 composer = (I.o_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               if ((changed & 0x51) == 16 && composer.B()) {
                  composer.P();
               } else {
                  v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(100)));
               }
               return M6.m_2.a;
            }
      }
   }
}
