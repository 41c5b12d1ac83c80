/*
 * Observable form state for adding an employee: the text fields of the form, a list of options and
 * a valid flag. Every string starts empty except the phone prefix, which defaults to "+7", and
 * options starts as Kotlin's empty list, so no field is null at construction.
 */
package app.employee.add;

import androidx.databinding.BaseObservable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyList;

public final class EmployeeFormModel extends BaseObservable {

    @NotNull
    public List<String> options = EmptyList.INSTANCE;
    @NotNull
    public String firstName = "";
    @NotNull
    public String middleName = "";
    @NotNull
    public String phonePrefix = "+7";
    @NotNull
    public String phone = "";
    @NotNull
    public String email = "";
    @NotNull
    public String position = "";
    @NotNull
    public String comment = "";
    @NotNull
    public String login = "";
    @NotNull
    public String password = "";
    @NotNull
    public String confirmPassword = "";
    @NotNull
    public String pin = "";

    public boolean valid;
}
