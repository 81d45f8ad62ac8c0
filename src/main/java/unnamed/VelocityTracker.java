/*
 * Estimates velocity from a ring buffer of 20 timestamped values. addDataPoint advances index and
 * writes the newest sample there. calculateVelocity walks backward from that sample, gathering
 * values and times relative to the newest, until samples run out, grow too old or lie too far
 * apart. It then fits them by least squares for strategy ordinal 0, or accumulates a work value
 * for ordinal 1.
 */
package unnamed;

public final class VelocityTracker {

    public final boolean isDifferential;
    public final Strategy strategy;

    public final int historySize;
    public final DataPoint[] samples;
    public final float[] dataPoints;
    public final float[] timeDeltas;
    public final float[] solverScratch;

    public int index;

    public VelocityTracker(boolean differential, Strategy strategy) {
        this.isDifferential = differential;
        this.strategy = strategy;
        // Differential axes cannot use Lsq2, so that pairing fails at construction.
        if (differential && strategy.equals(Strategy.Lsq2)) {
            SuspendErrors.throwIllegalArgument("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // historySize is the minimum number of gathered samples needed before a velocity is
        // computed: 3 for ordinal 0 and 2 for ordinal 1.
        int ordinal = strategy.ordinal();
        int minSamples;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Errors.unreachable();
                throw null;
            }
            minSamples = 2;
        } else {
            minSamples = 3;
        }
        this.historySize = minSamples;
        this.samples = new DataPoint[20];
        this.dataPoints = new float[20];
        this.timeDeltas = new float[20];
        this.solverScratch = new float[3];
    }

    public VelocityTracker() {
        this(false, Strategy.Lsq2);
    }

    public VelocityTracker(int ignored) {
        this(true, Strategy.Impulse);
    }


    public final void addDataPoint(long uptimeMillis, float value) {
        // index moves before writing, so it always names the newest slot; the first sample lands
        // in slot 1, and slot 19 wraps to 0.
        this.index = (this.index + 1) % 20;
        final DataPoint dataPoint = this.samples[this.index];
        if (dataPoint != null) {
            dataPoint.time = uptimeMillis;
            dataPoint.value = value;
        } else {
            DataPoint dataPoint1 = new DataPoint();
            dataPoint1.time = uptimeMillis;
            dataPoint1.value = value;
            this.samples[this.index] = dataPoint1;
        }
    }


    public final float calculateVelocity() {
        int currentIndex = this.index;
        DataPoint newest = this.samples[currentIndex];
        if (newest != null) {
            int sampleCount = 0;
            DataPoint oldest = newest;
            do {
                DataPoint previous = this.samples[currentIndex];
                if (previous == null) {
                    break;
                }
                // age is the distance back from the newest sample. dtSample is the gap to oldest,
                // which is the previously gathered sample, or the newest itself when the strategy
                // is not Lsq2 and the axis is not differential. Under Lsq2, times 100, 90 and 40
                // give the third sample age 60 but a gap of 50, so only two samples are kept.
                float age = newest.time - previous.time;
                float dtSample = Math.abs(previous.time - oldest.time);
                oldest = (this.strategy != Strategy.Lsq2 && !isDifferential) ? newest : previous;
                if (age > 100.0f || dtSample > 40.0f) {
                    break;
                }
                this.dataPoints[sampleCount] = previous.value;
                // Times are stored as -age, so the newest sample sits at 0 and older samples are
                // negative.
                this.timeDeltas[sampleCount] = -age;
                // Stepping back from slot 0 wraps to slot 19. The loop also stops at an empty slot
                // or after 20 samples.
                if (currentIndex == 0) {
                    currentIndex = 20;
                }
                currentIndex--;
                sampleCount++;
            } while (sampleCount < 20);
            if (sampleCount >= this.historySize) {
                int ordinal = this.strategy.ordinal();
                float velocity;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.unreachable();
                        return 0.0f;
                    }
                    // The loop runs from the oldest gathered sample toward the newest, skips equal
                    // timestamps and halves the first segment's work. Value 0 at time -10 and
                    // value 5 at time 0 give a slope of 0.5 and work 0.25, halved to 0.125, so the
                    // velocity is sqrt(0.25) = 0.5, which becomes 500 after scaling.
                    int lastIndex = sampleCount - 1;
                    float kinEnergyThreshold = this.timeDeltas[lastIndex];
                    float work = 0.0f;
                    for (int index = lastIndex; index > 0; --index) {
                        int oldIndex = index - 1;
                        float delta = this.timeDeltas[oldIndex];
                        if (kinEnergyThreshold != delta) {
                            float vCurr = (isDifferential ? -this.dataPoints[oldIndex] : this.dataPoints[index] - this.dataPoints[oldIndex]) / (kinEnergyThreshold - delta);
                            float vDelta = vCurr - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                            work = Math.abs(vCurr) * vDelta + work;
                            if (index == lastIndex) {
                                work *= 0.5f;
                            }
                        }
                        kinEnergyThreshold = delta;
                    }
                    velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                } else {
                    velocity = 0.0f;
                    try {
                        // The velocity is coefficient 1 of the fit left in solverScratch; a fit
                        // that throws IllegalArgumentException leaves the velocity at zero.
                        float[] solverScratch = this.solverScratch;
                        LeastSquares.polyFit(this.timeDeltas, this.dataPoints, sampleCount, solverScratch);
                        velocity = solverScratch[1];
                    } catch (IllegalArgumentException iae) {
                        // the fit failed, so the velocity stays zero
                    }
                }
                // When times are in milliseconds, scaling by 1000 turns a per-millisecond slope
                // into a per-second velocity.
                return velocity * 1000.0f;
            }
            return 0.0f;
        }
        return 0.0f;
    }


    public final float calculateVelocityCapped(float maximumVelocity) {
        float vel;
        if (!(maximumVelocity > 0.0f)) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        // A zero or NaN estimate returns 0. Any other result is clamped to the range
        // -maximumVelocity to maximumVelocity, so a maximum of 8000 turns -9000 into -8000.
        if ((vel = this.calculateVelocity()) == 0.0f || Float.isNaN(vel)) {
            return 0.0f;
        }
        if (vel > 0.0f) {
            if (vel > maximumVelocity) {
                return maximumVelocity;
            }
        } else if (vel < (maximumVelocity *= -1.0f)) {
            return maximumVelocity;
        }
        return vel;
    }
}
