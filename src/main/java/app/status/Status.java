/*
 * Contract for a described status with an integer latency and two-state readiness.
 */
package app.status;

public interface Status {
     String getDescription();
     int getLatency();
     enum ReadyState{
          NOT_READY,
          READY
     }
}
