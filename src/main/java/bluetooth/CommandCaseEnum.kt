package bluetooth

/**
 * A enum for cases to determine which bytes must be in outgoing byte stream
 */
enum class CommandCaseEnum {
    /**
     * Each constant selects which bytes go into an outgoing byte stream.
     */
    CASE_1,
    CASE_2,
    CASE_3,
    CASE_4
}
