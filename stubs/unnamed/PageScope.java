package unnamed;

/** Stand-in for the pager's page scope: the pager state, the lazy-list scope and the page content. */
public final class PageScope {
    public PagerModel pager;
    public ItemListScope itemScope;
    public PageContent content;
}
