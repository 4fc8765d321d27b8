package unnamed;

/** The supervisor component as the loading fragments hold it (SupervisorComponentHolder.component). */
public interface SupervisorComponent {}
