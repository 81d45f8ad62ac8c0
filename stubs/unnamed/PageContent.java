package unnamed;

/** Stand-in for a pager's page content lambda. */
public interface PageContent {
}
