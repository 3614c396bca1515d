/*
 * Hands out one single-thread executor per SourceType, created on first use and then reused, so
 * requests with the same source type run one after another.
 */
package app.query;

import java.util.EnumMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorRegistry {
	private static EnumMap executors = new EnumMap(SourceType.class);

	public static Executor getExecutor(SourceType mode) {
		Executor executor;
		if (executors.containsKey(mode)) {
			executor = (Executor) executors.get(mode);
		} else {
			executor = Executors.newSingleThreadExecutor();
			executors.put(mode, executor);
		}
		return executor;
	}
}
