package com.solbeno.whatstory.data.cloud.models;

/**
 * Paging state of a list: whether a request is pending, whether more pages may exist, how many
 * pages have been loaded, and a version that marks answers to requests made before a refresh.
 * Written in Java so Kotlin callers can use both {@code loading = x} and {@code setLoading(x)}.
 */
public class LoadState {

    private boolean loading = false;
    private boolean loadAbility = true;
    private int currentPage = 0;
    private int requestVersion = 0;

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoadAbility() {
        return loadAbility;
    }

    public void setLoadAbility(boolean loadAbility) {
        this.loadAbility = loadAbility;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getRequestVersion() {
        return requestVersion;
    }

    public void upgradeRequestVersion() {
        requestVersion++;
    }

    /**
     * Back to the first page with loading allowed; the request version is kept.
     */
    public void reset() {
        loading = false;
        loadAbility = true;
        currentPage = 0;
    }
}
