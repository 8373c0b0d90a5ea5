/*
 * Resolves a shape key to a concrete shape from a theme's Shapes, either directly or as a variant
 * derived through ShapeSize.createCorner. resolveFromContext first reads the theme from the
 * composer and then defers to resolveDimension. A static initializer makes one DescriptorFactory
 * call at class load.
 */
package unnamed;

public abstract class ValueResolvers {
   static {
      DescriptorFactory.create(new IndexedProvider(2));
   }

   // Maps each shape key, by ordinal, to the matching shape of the theme.
   public static final Shape2 resolveDimension(Shapes shapes, ShapeKey token) {
      // Cases follow ShapeKey's declaration order, so reordering or adding constants remaps
      // results; ordinals 3, 5 and 11 derive from extraLarge, extraSmall and large through
      // createSpacing.
      switch (token.ordinal()) {
         case 0:
            return shapes.extraExtraLarge;
         case 1:
            return shapes.extraLarge;
		 case 2:
			 return shapes.extralargeIncreased;
		 case 3:
			 return createSpacing(shapes.extraLarge);
		 case 4:
			 return shapes.extraSmall;
		 case 5:
			 return createSpacing(shapes.extraSmall);
		 case 6:
			 return CornerSizes.full;
		 case 7:
			 return shapes.large;
		 case 8:
			 return ShapeSize.createCorner(shapes.large, AlignmentConstants.bottomEnd, null, null, AlignmentConstants.bottomEnd, 6);
		 case 9:
			 return shapes.largeIncreased;
		 case 10:
			 return ShapeSize.createCorner(shapes.large, null, AlignmentConstants.bottomEnd, AlignmentConstants.bottomEnd, null, 9);
		 case 11:
			 return createSpacing(shapes.large);
		 case 12:
            return shapes.medium;
		 case 13:
			 return ShapeDefaults.rectangle;
		 case 14:
            return shapes.small;
         default:
            // An ordinal past 14 goes to Preconditions.fail, and null is returned if that call
            // comes back.
            Preconditions.fail();
            return null;
      }
   }

   public static final Shape2 resolveFromContext(ShapeKey token, Composer $composer) {
      // The cast expects a MaterialThemeValues under AppColors.localTheme.
      MaterialThemeValues themeValues = (MaterialThemeValues)$composer.consume(AppColors.localTheme);
      return resolveDimension(themeValues.shapes, token);
   }

   public static ShapeStyle createSpacing(ShapeSize shapeSize) {
      return ShapeSize.createCorner(shapeSize, null, null, AlignmentConstants.bottomEnd, AlignmentConstants.bottomEnd, 3);
   }
}
