package unnamed;

import androidx.annotation.NonNull;

/**
 * Hears that a pull-to-refresh layout was pulled (or refreshed from code).
 */
public interface SimpleRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
