// Stand-in for the ads SDK's continuation listener (outside code).
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Function;

public record ContinuationListener(Executor executor, Function<PendingTask, Object> continuation,
        PendingTask result, int kind) {
    public void onComplete(PendingTask source) {
        executor.execute(() -> {
            try {
                result.setResult(continuation.apply(source));
            } catch (RuntimeException e) {
                result.setError(e);
            }
        });
    }
}
