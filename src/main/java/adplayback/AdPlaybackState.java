/*
 * Describes ad groups placed at given microsecond times, with one AdGroup per time, plus a resume
 * position and content duration that the constructor fixes. Both classes define value equality
 * over every field and compare arrays element by element. Arrays.equals on adGroups calls
 * AdGroup.equals for each element. So two states built from equal time arrays compare equal even
 * though each owns its own array.
 */
package adplayback;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {
    /**
     * Built from zero times, so it has no groups and its arrays are empty.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState();
    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdPlaybackState.AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupCount = adGroupTimesUs.length;
        // Copies the varargs array, so later changes to the caller's array do not reach this
        // state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, this.adGroupCount);
        this.adGroups = new AdPlaybackState.AdGroup[this.adGroupCount];

        for (int i = 0; i < this.adGroupCount; ++i) {
            // Every slot gets a fresh default group, so adGroups holds no null and its length
            // matches adGroupTimesUs.
            this.adGroups[i] = new AdPlaybackState.AdGroup();
        }

        this.adResumePositionUs = 0L;
        // Always set to this fixed value, one above Long.MIN_VALUE; the constructor takes no
        // duration.
        this.contentDurationUs = -9223372036854775807L;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            AdPlaybackState other = (AdPlaybackState) obj;
            return this.adGroupCount == other.adGroupCount && this.adResumePositionUs == other.adResumePositionUs && this.contentDurationUs == other.contentDurationUs && Arrays.equals(this.adGroupTimesUs, other.adGroupTimesUs) && Arrays.equals(this.adGroups, other.adGroups);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.adGroupCount;
        // The int cast keeps only the low 32 bits of each long, which still agrees with equals
        // because equal states have equal longs.
        result = 31 * result + (int) this.adResumePositionUs;
        result = 31 * result + (int) this.contentDurationUs;
        result = 31 * result + Arrays.hashCode(this.adGroupTimesUs);
        result = 31 * result + Arrays.hashCode(this.adGroups);
        return result;
    }

    public static final class AdGroup {
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;

        public AdGroup() {
            // A default group has count -1 and no states, URIs or durations.
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        private AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
            // Passes whether states and uris have the same length to jc.a_2.a; durationsUs is not
            // part of that comparison.
            jc.a_2.a(states.length == uris.length);
            this.count = count;
            // The arrays are stored without copying, so the group shares them with whoever passed
            // them in.
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                AdPlaybackState.AdGroup other = (AdPlaybackState.AdGroup) obj;
                return this.count == other.count && Arrays.equals(this.uris, other.uris) && Arrays.equals(this.states, other.states) && Arrays.equals(this.durationsUs, other.durationsUs);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = this.count;
            result = 31 * result + Arrays.hashCode(this.uris);
            result = 31 * result + Arrays.hashCode(this.states);
            result = 31 * result + Arrays.hashCode(this.durationsUs);
            return result;
        }
    }
}
