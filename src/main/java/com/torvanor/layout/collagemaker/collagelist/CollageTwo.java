/*
 * Builds sixteen collage templates for a view of the given pixel size, each splitting the area
 * into exactly two polygons. Every corner is a fixed fraction of the width or height multiplied
 * into a PointF. Each template's two polygons are wrapped in a CollageLayout and appended to the
 * inherited collageLayoutList in a fixed order. Some templates overlap or nest the second polygon
 * inside the first, attach drawables through MaskPair entries, and call setClearIndex(1). All
 * points are computed once, in the constructor.
 */
package com.torvanor.layout.collagemaker.collagelist;

import android.graphics.PointF;

import com.torvanor.layout.collagemaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of Collage. It fills the inherited collageLayoutList instead of declaring a list of its
 * own, so callers read the templates through that field.
 */
public class CollageTwo extends Collage {

    /**
     * Number of polygons per template. Each of the sixteen layouts below adds exactly two PointF
     * arrays, so this must change if a template gains or loses a region. It is static and not
     * final, so one value is shared by every instance.
     */
    public static int shapeCount = 2;

    /**
     * Corners become fixed pixel values for the size passed in, so a different view size needs a
     * new instance. A width or height of zero collapses every point on that axis to 0. Layouts are
     * appended in a fixed order, so each one's position in the list runs from 0 to 15.
     */
    public CollageTwo(int imgViewWidth, int imgViewHeight) {
        // Starts an empty list that the sixteen add calls below fill in order.
        this.collageLayoutList = new ArrayList<>();

        // Each entry is one polygon. The values 0 and 1 later passed to MaskPair and setClearIndex
        // match these two positions.
        List<PointF[]> collageLayout = new ArrayList<>();

        // First polygon spans x from 0 to half the width over the full height, listed from (0,
        // height) round to (0, 0). For a 1000 px width it covers 0 to 500, and the second covers
        // 500 to 1000, sharing the edge at 500.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(1 * 0.5f * imgViewWidth, 1f * imgViewHeight),
                new PointF(1 * 0.5f * imgViewWidth, 0 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight)});
        collageLayout.add(new PointF[]{

                new PointF(1 * 0.5f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 1f * imgViewHeight),
                new PointF(1 * 0.5f * imgViewWidth, 1f * imgViewHeight),

        });
        // Every block creates a new list before adding its polygons, so no two layouts are handed
        // the same list object.
        CollageLayout layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);
        //Frame2
        collageLayout = new ArrayList<>();
        // Split at half the height. The first polygon covers y from 0.5 height to full height, the
        // second y from 0 to 0.5 height, so an 800 px height divides at 400.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0.5f * imgViewHeight),
                new PointF(1 * imgViewWidth, 0.5f * imgViewHeight),
                new PointF(1 * imgViewWidth, 1 * imgViewHeight),

        });
        collageLayout.add(new PointF[]{

                new PointF(0 * imgViewWidth, 0.5f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0.5f * imgViewHeight),
        });
        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame3
        collageLayout = new ArrayList<>();

        // Overlapping halves: the first polygon spans x 0 to 0.6 width and the second 0.4 to 1.0.
        // For a 1000 px width they share the band from 400 to 600 px.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1 * imgViewHeight),
                new PointF(0.6f * imgViewWidth, 1 * imgViewHeight),
                new PointF(0.6f * imgViewWidth, 0 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
        });
        collageLayout.add(new PointF[]{
                new PointF(0.4f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
                new PointF(0.4f * imgViewWidth, 1f * imgViewHeight),
        });
        layout = new CollageLayout(collageLayout);
        // Both positions, 0 and 1, are paired with the heart drawable; the inset templates below
        // pair only position 1.
        layout.maskPairList.add(new MaskPair(0, R.drawable.mask_heart));
        layout.maskPairList.add(new MaskPair(1, R.drawable.mask_heart));
        // Position 1 is passed to setClearIndex here, as in every masked template and in the
        // unmasked inset template further down.
        layout.setClearIndex(1);
        this.collageLayoutList.add(layout);

        //Frame4
        collageLayout = new ArrayList<>();

        // Outer polygon covers the whole view; the second polygon is nested inside it.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
        });
        // Inset 13 percent from each edge. A 1000 by 1000 view gives a 740 px square from 130 to
        // 870 on both axes, entirely within the first polygon.
        collageLayout.add(new PointF[]{
                new PointF(0.13f * imgViewWidth, 0.13f * imgViewHeight),
                new PointF(0.13f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.13f * imgViewHeight),
        });
        layout = new CollageLayout(collageLayout);
        // Only the nested polygon at position 1 gets the heart drawable; position 0 has no
        // MaskPair.
        layout.maskPairList.add(new MaskPair(1, R.drawable.mask_heart));
        layout.setClearIndex(1);
        this.collageLayoutList.add(layout);

        //Frame5
        collageLayout = new ArrayList<>();
        // The split sits one third down, so a 900 px height gives 300.
        float oneThirdHeight = 0.3333333f;
        // The first polygon is the larger part, from the one-third line to full height; the second
        // is the band from 0 to the line.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, oneThirdHeight * imgViewHeight),
                new PointF(1 * imgViewWidth, oneThirdHeight * imgViewHeight),
                new PointF(1 * imgViewWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{

                new PointF(0 * imgViewWidth, oneThirdHeight * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, oneThirdHeight * imgViewHeight),
        });
        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        // Frame 6
        collageLayout = new ArrayList<>();
        // Same full-view and 13 percent inset geometry as the heart template above; only the
        // drawable differs.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 1f * imgViewHeight),
        });
        collageLayout.add(new PointF[]{
                new PointF(0.13f * imgViewWidth, 0.13f * imgViewHeight),
                new PointF(0.13f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.13f * imgViewHeight),
        });
        layout = new CollageLayout(collageLayout);
        layout.maskPairList.add(new MaskPair(1, R.drawable.mask_cloud));
        layout.setClearIndex(1);
        this.collageLayoutList.add(layout);

        //Frame7
        collageLayout = new ArrayList<>();
        // Zigzag divider of nine corners. The edge alternates between 0.5833 and 0.41667 of the
        // height at steps of one sixth of the width, starting and ending at 0.5833. With a 1200 px
        // height the points sit at about 700 and 500.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.1667f * imgViewWidth, 0.41667f * imgViewHeight),
                new PointF(0.333f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.5f * imgViewWidth, 0.41667f * imgViewHeight),
                new PointF(0.6667f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.8333f * imgViewWidth, 0.41667f * imgViewHeight),
                new PointF(1f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight)});
        // Walks the same zigzag points in reverse, from the right end back to the left, so both
        // polygons share exactly that edge. Moving one point means moving it in both arrays.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.8333f * imgViewWidth, 0.41667f * imgViewHeight),
                new PointF(0.6667f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.5f * imgViewWidth, 0.41667f * imgViewHeight),
                new PointF(0.333f * imgViewWidth, 0.5833f * imgViewHeight),
                new PointF(0.1667f * imgViewWidth, 0.41667f * imgViewHeight)
        });
        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame8
        collageLayout = new ArrayList<>();
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1 * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1 * imgViewWidth, 1f * imgViewHeight),
        });

        collageLayout.add(new PointF[]{
                new PointF(0.13f * imgViewWidth, 0.13f * imgViewHeight),
                new PointF(0.13f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.87f * imgViewHeight),
                new PointF(0.87f * imgViewWidth, 0.13f * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        // Hexagon drawable on the nested polygon; otherwise identical to the heart and cloud inset
        // templates.
        layout.maskPairList.add(new MaskPair(1, R.drawable.mask_hexagon));
        layout.setClearIndex(1);
        this.collageLayoutList.add(layout);

        //Frame 9
        collageLayout = new ArrayList<>();
        // This is the same fraction as oneThirdHeight and is also applied to height here. The
        // divider slopes from half height at the left to one third at the right.
        float oneThird = 0.3333333f;
        // With a 900 px height the divider runs from 450 at x = 0 to about 300 at full width.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0.5f * imgViewHeight),
                new PointF(1f * imgViewWidth, oneThird * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 0.5f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, oneThird * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame 10
        collageLayout = new ArrayList<>();

        // Still a height fraction at this point; it is reassigned to a pixel width before Frame14.
        float twoThird = 0.6666667f;
        // Split at two thirds of the height, 600 px of 900. The first polygon is the smaller band
        // from 600 to 900, the second the larger part from 0 to 600.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, twoThird * imgViewHeight),
                new PointF(1f * imgViewWidth, twoThird * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, twoThird * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, twoThird * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame 11
        collageLayout = new ArrayList<>();

        // Slopes the opposite way to template 9: y goes from one third of the height at x = 0 to
        // two thirds at full width, so 300 to 600 for a 900 px height.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, oneThird * imgViewHeight),
                new PointF(1f * imgViewWidth, twoThird * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, oneThird * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, twoThird * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame12
        collageLayout = new ArrayList<>();

        // First polygon is the whole view. The second is a box from 0.6 to 0.9333333 on each axis,
        // so a 1500 px width gives x from 900 to 1400.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(0.6f * imgViewWidth, 0.6f * imgViewHeight),
                new PointF(0.6f * imgViewWidth, 0.9333333f * imgViewHeight),
                new PointF(0.9333333f * imgViewWidth, 0.9333333f * imgViewHeight),
                new PointF(0.9333333f * imgViewWidth, 0.6f * imgViewHeight),});

        layout = new CollageLayout(collageLayout);
        // Position 1 is marked here with no MaskPair, unlike the other inset templates.
        layout.setClearIndex(1);
        this.collageLayoutList.add(layout);

        //Frame13
        collageLayout = new ArrayList<>();
        // Unlike oneThird, this already holds pixels, so it is used as is without multiplying by
        // the width again. A 900 px width gives 300.
        float thirdWidth = 0.3333333f * imgViewWidth;
        // Vertical split at one third of the width: the first polygon spans x 0 to thirdWidth, the
        // second thirdWidth to full width.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(thirdWidth, 0 * imgViewHeight),
                new PointF(thirdWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(thirdWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
                new PointF(thirdWidth, 1f * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame14
        collageLayout = new ArrayList<>();
        // From here twoThird holds a pixel x value, 0.6666667 times the width, not the height
        // fraction used by templates 10 and 11. Those were already built, so only the later
        // templates read the new value.
        twoThird = 0.6666667f * imgViewWidth;
        // Slanted divider from thirdWidth at y = 0 to twoThird at full height. A 900 px width
        // gives 300 at y = 0 and 600 at the other edge.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(thirdWidth, 0 * imgViewHeight),
                new PointF(twoThird, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(thirdWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
                new PointF(twoThird, 1f * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame15
        collageLayout = new ArrayList<>();
        // Straight split at two thirds of the width, 600 of 900 px; the first polygon is the wider
        // part.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(twoThird, 0 * imgViewHeight),
                new PointF(twoThird, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(twoThird, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
                new PointF(twoThird, 1f * imgViewHeight),
        });

        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);

        //Frame16
        collageLayout = new ArrayList<>();
        // Mirrors template 14: the divider goes from twoThird at y = 0 to thirdWidth at full
        // height, so 600 to 300 for a 900 px width.
        collageLayout.add(new PointF[]{
                new PointF(0 * imgViewWidth, 1f * imgViewHeight),
                new PointF(0 * imgViewWidth, 0 * imgViewHeight),
                new PointF(twoThird, 0 * imgViewHeight),
                new PointF(thirdWidth, 1f * imgViewHeight)});
        collageLayout.add(new PointF[]{
                new PointF(twoThird, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 0 * imgViewHeight),
                new PointF(1f * imgViewWidth, 1f * imgViewHeight),
                new PointF(thirdWidth, 1f * imgViewHeight),
        });

        // Sixteenth and last layout, at list position 15.
        layout = new CollageLayout(collageLayout);
        this.collageLayoutList.add(layout);
    }
}
