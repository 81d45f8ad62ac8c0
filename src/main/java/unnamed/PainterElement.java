/*
 * Holds the six settings of a PainterModifierNode as a value, and equals, hashCode and toString
 * all cover every one of them. createNode copies the settings into a new PainterModifierNode, and
 * updateNode copies them onto an existing one. On update, measurement is invalidated only when
 * intrinsic sizing is affected, while CoroutineUtils.invalidate is called on the node every time.
 */
package unnamed;

final class PainterElement extends NodeElement {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScaleSpec contentScale;
    public float alpha;
    public ColorFilterSpec colorFilter;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if ((other instanceof PainterElement)) {
                PainterElement element = (PainterElement) other;
                // alpha is compared with Float.compare, so two NaN alphas count as equal while
                // 0.0f and -0.0f do not. The other fields go through Checks.areEqual.
                if (Checks.areEqual(this.painter, element.painter) && this.sizeToIntrinsics == element.sizeToIntrinsics && Checks.areEqual(this.alignment, element.alignment) && Checks.areEqual(this.contentScale, element.contentScale) && Float.compare(this.alpha, element.alpha) == 0 && Checks.areEqual(this.colorFilter, element.colorFilter)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final UiNode createNode() {
        PainterSource painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        Alignment alignment = this.alignment;
        ContentScaleSpec contentScale = this.contentScale;
        float alpha = this.alpha;
        ColorFilterSpec colorFilter = this.colorFilter;
        // The node receives copies of the field references and keeps no link back to this element.
        PainterModifierNode node = new PainterModifierNode();
        node.painter = painter;
        node.sizeToIntrinsics = sizeToIntrinsics;
        node.alignment = alignment;
        node.contentScale = contentScale;
        node.alpha = alpha;
        node.colorFilter = colorFilter;
        return (UiNode) node;
    }

    @Override
    public final void updateNode(UiNode target) {
        PainterModifierNode node = (PainterModifierNode) target;
        PainterSource painter = this.painter;
        boolean oldSizeToIntrinsics = node.sizeToIntrinsics;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        // Measurement is invalidated when intrinsic sizing changes or the intrinsic size differs
        boolean needsRemeasure = oldSizeToIntrinsics == sizeToIntrinsics && (!sizeToIntrinsics || PackedSize.sizesEqual(node.painter.intrinsicSize(), painter.intrinsicSize())) ? false : true;
        // needsRemeasure must be computed before this assignment because it reads the old
        // painter's intrinsic size. Example: both flags true with equal sizes gives false, both
        // flags false gives false without querying sizes, and differing flags give true.
        node.painter = painter;
        node.sizeToIntrinsics = sizeToIntrinsics;
        node.alignment = this.alignment;
        node.contentScale = this.contentScale;
        node.alpha = this.alpha;
        node.colorFilter = this.colorFilter;
        if (needsRemeasure) {
            LayoutInvalidator.invalidateMeasurement((UiNode) node);
        }

        // This call runs on every update, even when no field changed.
        CoroutineUtils.invalidate(node);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31. painter, alignment and contentScale must be
        // non-null here, while a null colorFilter simply adds 0.
        int result = HashUtils.combine(this.painter.hashCode() * 31, 31, this.sizeToIntrinsics);
        int combined = (this.alignment.hashCode() + result) * 31;
        result = this.contentScale.hashCode();
        combined = (combined + result) * 31;
        result = ComposerUtils.hashFloat(this.alpha, combined, 31);
        ColorFilterSpec colorFilter = this.colorFilter;
        int filterHash;
        if (colorFilter == null) {
            filterHash = 0;
        } else {
            filterHash = colorFilter.hashCode();
        }

        result += filterHash;
        return result;
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale
                + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }

    public PainterElement() {
    }
}
