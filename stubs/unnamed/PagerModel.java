package unnamed;

/** Stand-in for Compose foundation's PagerState. */
public class PagerModel {
}
