package model

/**
 * The "details" node of a condition in the remote configuration (ConfigManager
 * .getSelectedConditionDetails). No caller reads a field of it yet, so it declares none.
 */
class ConditionDetails
