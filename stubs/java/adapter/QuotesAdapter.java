// Stand-in for a library's per-key work queue: a FIFO whose size count() reports.
package adapter;

import java.util.ArrayDeque;

public class QuotesAdapter extends ArrayDeque<Object> {
    public int count() {
        return size();
    }
}
