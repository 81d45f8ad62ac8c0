package unnamed;
// Stands in for kotlinx.coroutines' Flow as seen from compiled code.

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for kotlinx.coroutines' Flow as seen from compiled code: collect with its continuation passed. */
public interface StateStream {
    Object collect(FlowCollector collector, Resumable continuation);
}
