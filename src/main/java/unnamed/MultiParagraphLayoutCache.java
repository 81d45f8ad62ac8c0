/*
 * Keeps text measurement results across passes: the paragraph intrinsics built from text, style
 * and density, the last layout result, and the height last computed for a given width. setDensity
 * must supply a density before any measuring method runs, since they require it non-null.
 * computeHeight and updateResult both reach the paragraph through paragraphInfo and getParagraph.
 * setDensity and update drop the cached paragraph, result and height when their inputs change, and
 * each event is logged as a two-bit code in history.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

/**
 * Caches the paragraph and the text layout result between measure passes.
 */
public final class MultiParagraphLayoutCache {
    public LayoutScaler scaler;
    public DensityInfo density;
    public MultiParagraphIntrinsics paragraph;
    public LayoutDirection fontFamily;
    public TextLayoutResult cachedResult;
    /**
     * Two bits per event, newest lowest: 3 for updateResult, 2 for update, 1 for a density change
     * and 0 for a metrics change. For example, update followed by updateResult ends in binary
     * 1011, and codes older than 32 events are shifted out.
     */
    public long history;
    public AnnotatedText text;
    public FontResolver style;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    /**
     * Packed density and font scale last seen by setDensity, compared to detect a real change.
     */
    public long lastDensity;
    public TextStyleValue fontMetricsSet;
    /**
     * Width and height pair from the last computeHeight; -1 marks nothing cached.
     */
    public int cachedWidth;
    public int cachedHeight;

    public MultiParagraphLayoutCache(
            AnnotatedText text,
            TextStyleValue fontMetricsSet,
            FontResolver style,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        // Starts unspecified so the first setDensity records a value.
        lastDensity = InlineDensity.UNSPECIFIED;
        this.fontMetricsSet = fontMetricsSet;
        cachedWidth = -1;
        cachedHeight = -1;
    }

    /**
     * The cache is keyed on width only. Asking for width 100 twice lays out once, and the second
     * call returns the stored height until setDensity or update resets it.
     */
    public final int computeHeight(int startPadding, LayoutDirection fontFamily) {
        int previousWidth = cachedWidth;
        int previousHeight = cachedHeight;

        if (startPadding == previousWidth && previousWidth != -1) {
            // If the width did not change, neither will the height.
            return previousHeight;
        }

        long constraints = OffsetUtils.build(0, startPadding, 0, Integer.MAX_VALUE);

        // With more than one minimum line, the scaler is refreshed and adjusts the constraints;
        // this needs a density, or requireNonNull throws.
        if (minLines > 1) {
            LayoutScaler localScaler = scaler;
            TextStyleValue localFontMetricsSet = fontMetricsSet;
            DensityInfo localDensity = density;
            Objects.requireNonNull(localDensity);
            scaler = NodeSupport.scalerFor(localScaler, fontFamily, localFontMetricsSet, localDensity, style);
            constraints = scaler.applyMinLines(minLines, constraints);
        }

        // The layout height is rounded up to whole pixels before the lower bound below is applied.
        int height = ComposeHelpers.ceilToIntPx(paragraphInfo(constraints, fontFamily).height);

        // The returned height is never below PackedPosition.minHeight(constraints).
        int constraintsHeight = PackedPosition.minHeight(constraints);
        if (height < constraintsHeight) {
            height = constraintsHeight;
        }

        // Stored only after a full computation, so the next call with the same width returns this
        // height without laying out.
        cachedWidth = startPadding;
        cachedHeight = height;

        return height;
    }

    public final MultiParagraph paragraphInfo(long constraints, LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics layoutParagraph = getParagraph(layoutDirection);

        // The paragraph width comes from the constraints, the wrap and overflow settings and the
        // paragraph's maxIntrinsicWidth.
        long width = RangeUtils.resolveConstraints(constraints, softWrap, overflow, layoutParagraph.maxIntrinsicWidth());

        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        int maxLines = this.maxLines;

        // Without soft wrap, overflow modes 2, 4 and 5 and non-positive line counts measure a single line.
        int lines = !softWrap && (overflow == 2 || overflow == 4 || overflow == 5) || maxLines < 1 ? 1 : maxLines;

        // For example, softWrap false with overflow 4 gives one line, softWrap true with maxLines
        // 0 also gives one, and softWrap true with maxLines 3 passes three.
        return new MultiParagraph(layoutParagraph, width, lines, overflow);
    }

    /**
     * Returns false only when the cached result already matches these constraints exactly. True
     * means cachedResult was replaced, either rebuilt on the old paragraph or laid out anew.
     */
    public final boolean updateResult(long constraints, LayoutDirection fontFamily) {
        // Logged with code 3 before any check, so even a call that reuses the cache shows in
        // history.
        history = history << 2 | 3L;
        if (minLines > 1) {
            LayoutScaler localScaler = scaler;
            TextStyleValue localFontMetricsSet = fontMetricsSet;
            DensityInfo localDensity = density;
            Objects.requireNonNull(localDensity);
            scaler = NodeSupport.scalerFor(localScaler, fontFamily, localFontMetricsSet, localDensity, style);
            constraints = scaler.applyMinLines(minLines, constraints);
        }

        TextLayoutResult localResult = cachedResult;
        if (localResult != null) {
            MultiParagraph info = localResult.multiParagraph;
            TextLayoutInput layoutInput = localResult.layoutInput;
            // The cached result is reused only if its paragraph reports hasStaleResolvedFonts() false and the font
            // family is the same object.
            if (!info.intrinsics.hasStaleResolvedFonts()) {
                LayoutDirection previousFontFamily = layoutInput.layoutDirection;
                long previousConstraints = layoutInput.constraints;
                // Reuse needs identical constraints. Otherwise it needs equal min and max widths, a max height
                // at least the laid-out height, and didExceedMaxLines false.
                if (fontFamily == previousFontFamily
                        && (PackedPosition.equal(constraints, previousConstraints)
                        || PackedPosition.minWidth(constraints) == PackedPosition.minWidth(previousConstraints)
                        && PackedPosition.maxWidth(constraints) == PackedPosition.maxWidth(previousConstraints)
                        && !(PackedPosition.maxHeight(constraints) < info.height)
                        && !info.didExceedMaxLines)) {
                    // Identical constraints mean the cached result is still exact, so nothing is
                    // rebuilt.
                    if (PackedPosition.equal(constraints, cachedResult.layoutInput.constraints)) {
                        return false;
                    }
                    // keep the last paragraph but rebuild the result for the new constraints
                    cachedResult = createResult(fontFamily, constraints, cachedResult.multiParagraph);
                    return true;
                }
            }
        }
        // Every other case lays out again through paragraphInfo, which may rebuild the intrinsics
        // as well.
        cachedResult = createResult(fontFamily, constraints, paragraphInfo(constraints, fontFamily));
        return true;
    }

    /**
     * The first density set, or the same density set again, clears nothing; a real change clears
     * every cache.
     */
    public final void setDensity(DensityInfo density) {
        DensityInfo currentDensity = this.density;
        long densityValue;
        // A null density maps to the default packed value InlineDensity.UNSPECIFIED.
        if (density != null) {
            densityValue = InlineDensity.of(density.density(), density.fontScale());
        } else {
            densityValue = InlineDensity.UNSPECIFIED;
        }

        if (currentDensity == null) {
            this.density = density;
            lastDensity = densityValue;

            // first time density is set there is nothing to invalidate
            return;
        }
        // A non-null density whose packed value equals the last one changes nothing; setting
        // density 2.0 twice returns here on the second call. A null density after a non-null one
        // always invalidates.
        if (density != null && lastDensity == densityValue) {
            return;
        }

        this.density = density;
        lastDensity = densityValue;

        // Logged with code 1; the paragraph, result and cached height are dropped because all were
        // measured with the old density.
        history = history << 2 | 1L;
        paragraph = null;
        cachedResult = null;
        cachedHeight = -1;
        cachedWidth = -1;
    }

    public final MultiParagraphIntrinsics getParagraph(LayoutDirection fontFamily) {
        MultiParagraphIntrinsics layoutParagraph = paragraph;
        // Rebuilt when missing, when the font family differs by identity, or when the paragraph
        // reports hasStaleResolvedFonts() true. Density must be set.
        if (layoutParagraph == null || fontFamily != this.fontFamily || layoutParagraph.hasStaleResolvedFonts()) {
            this.fontFamily = fontFamily;
            // Style defaults are resolved against the fontFamily argument before the intrinsics
            // are built.
            TextStyleValue resolved = TextStyleDefaults.resolveDefaults(fontMetricsSet, fontFamily);
            DensityInfo localDensity = density;
            Objects.requireNonNull(localDensity);
            List localPlaceholders = placeholders;
            // Null placeholders are replaced by an empty list.
            List list = localPlaceholders == null ? CollectionsKt.emptyList() : localPlaceholders;
            layoutParagraph = new MultiParagraphIntrinsics(text, resolved, list, localDensity, style);
        }
        // Stored even when reused, so the next call compares against it.
        paragraph = layoutParagraph;
        return layoutParagraph;
    }

    public final TextLayoutResult createResult(LayoutDirection fontFamily, long constraints, MultiParagraph paragraphInfo) {
        // Width is the smaller of the paragraph's maxIntrinsicWidth() and its width, passed through ComposeHelpers.ceilToIntPx.
        float min = Math.min(paragraphInfo.intrinsics.maxIntrinsicWidth(), paragraphInfo.width);
        List localPlaceholders = placeholders;
        // The size packs the rounded width into the high 32 bits and the rounded height into the
        // low 32, with the mask keeping the height from spilling into the width. Width 120.3 and
        // height 40 give 121 << 32 | 40 before constrain limits it to the constraints.
        return new TextLayoutResult(
                new TextLayoutInput(text, fontMetricsSet, localPlaceholders == null ? CollectionsKt.emptyList() : localPlaceholders, maxLines, softWrap,
                        overflow, Objects.requireNonNull(density), fontFamily, style, constraints),
                paragraphInfo,
                OffsetUtils.constrain(constraints, (long) ComposeHelpers.ceilToIntPx(min) << 32 | ComposeHelpers.ceilToIntPx(paragraphInfo.height) & 0xffffffffL));
    }

    public final void update(
            AnnotatedText text,
            TextStyleValue fontMetricsSet,
            FontResolver style,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders) {
        this.text = text;
        // Compared before the field is overwritten, since sameLayout needs the previous metrics.
        boolean sameMetrics = fontMetricsSet.sameLayout(this.fontMetricsSet);
        this.fontMetricsSet = fontMetricsSet;
        if (!sameMetrics) {
            // A metrics change logs code 0 ahead of the code 2 that every update logs.
            history <<= 2;

            // if font metrics has changed, reset layout result and paragraph
            paragraph = null;
            cachedResult = null;
            cachedHeight = -1;
            cachedWidth = -1;
        }
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;

        history = history << 2 | 2L;

        // Every update drops the paragraph, result and cached height whatever changed, since no
        // other input is compared.
        paragraph = null;
        cachedResult = null;
        cachedHeight = -1;
        cachedWidth = -1;
    }

    @Override
    public final String toString() {
        // The result itself prints as a placeholder, and the constraints are boxed from the cached
        // result's input or shown as null.
        StringBuilder builder = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
        Object constraints = "null";
        builder.append(cachedResult != null ? "<TextLayoutResult>" : "null")
                .append(", lastDensity=")
                .append(InlineDensity.toString(lastDensity))
                .append(", history=")
                .append(history)
                .append(", constraints=");
        TextLayoutResult localResult = cachedResult;
        if (localResult != null) {
            TextLayoutInput layoutInput = localResult.layoutInput;
            if (layoutInput != null) {
                constraints = PackedPosition.box(layoutInput.constraints);
            }
        }
        return builder.append(constraints).append(')').toString();
    }
}
