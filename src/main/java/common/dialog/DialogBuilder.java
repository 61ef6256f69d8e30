package common.dialog;

/** The type of MainActivity's home dialog property; nothing builds one. */
public class DialogBuilder {
}
