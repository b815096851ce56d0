package unnamed;

public enum WorkerState {
   // Worker owns CPU
   CPU_ACQUIRED,
   // Worker is blocking
   BLOCKING,
   PARKING,
   DORMANT,
   TERMINATED;
}
