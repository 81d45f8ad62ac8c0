package unnamed;

/** Stand-in for Compose foundation's MutatePriority, lowest first. */
public enum MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
