// Stand-in for the ads SDK's event writer (outside code): hands the event to the source's Xl.
package reporting;

import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.h4;
import java.util.function.Function;
import tasks.PendingTask;

public record EventWriter(h4.Builder event, int code) implements Function<PendingTask, Object> {
    @Override
    public Object apply(PendingTask source) {
        ((Xl) source.result).write(event.k, code);
        return Boolean.TRUE;
    }
}
