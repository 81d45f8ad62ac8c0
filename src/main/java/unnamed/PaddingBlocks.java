package unnamed;

import java.util.List;

/** The frame sizes a padded packet grows to, smallest first. */
public final class PaddingBlocks {
    public static final List<Integer> SIZES = List.of(256, 512, 1024, 2048);
}
