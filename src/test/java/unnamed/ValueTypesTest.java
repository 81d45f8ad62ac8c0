package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValueTypesTest {
    private static Observation observation(String peer, String relay, String link) {
        Observation o = new Observation();
        o.peerID = peer;
        o.relayAddress = relay;
        o.ingressLinkID = link;
        return o;
    }

    @Test
    public void observationComparesPrintsAndHashesItsThreeFields() {
        Observation o = observation("p", "r", "i");
        assertEquals("Observation(peerID=p, relayAddress=r, ingressLinkID=i)", o.toString());
        assertEquals(o, observation("p", "r", "i"));
        assertNotEquals(o, observation("p", "r", "j"));
        assertEquals(("p".hashCode() * 31 + "r".hashCode()) * 31 + "i".hashCode(), o.hashCode());
        assertEquals(observation(null, "r", null), observation(null, "r", null));
    }

    @Test
    public void progressableFeatureNeedsAFeature() {
        Feature f = new Feature() {
            @Override
            public String toString() {
                return "F";
            }
        };
        ProgressableFeature p = new ProgressableFeature(0.5f, f);
        assertEquals("ProgressableFeature(progress=0.5, feature=F)", p.toString());
        assertEquals(p, new ProgressableFeature(0.5f, f));
        assertNotEquals(p, new ProgressableFeature(0.25f, f));
        try {
            new ProgressableFeature(1f, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("feature", e.getMessage());
        }
    }

    @Test
    public void resourceKeyEqualsOnOwnerAndSize() {
        ResourceOwner owner = new ResourceOwner(3);
        ResourceKey key = new ResourceKey(owner, 10, 20);
        assertEquals(key, new ResourceKey(owner, 10, 20));
        assertEquals(key.hashCode(), new ResourceKey(owner, 10, 20).hashCode());
        assertNotEquals(key, new ResourceKey(owner, 20, 10));
        assertNotEquals(key, new ResourceKey(new ResourceOwner(3), 10, 20));
        assertEquals(new ResourceKey(null, 1, 2), new ResourceKey(null, 1, 2));
    }

    @Test
    public void textFieldReferenceTextsAndEmptyFloats() {
        assertEquals("HHHHHHHHHH", TextConstants.separator);
        assertEquals("HHHHHHHHHH\nHHHHHHHHHH", TextConstants.doubleSeparator);
        assertEquals(0, ScratchBuffers.emptyFloats.length);
    }
}
