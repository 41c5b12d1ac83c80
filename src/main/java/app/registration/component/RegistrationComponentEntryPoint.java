/*
 * Declares no members of its own, inheriting everything from ActionNomenclatureDao.
 */
package app.registration.component;

public interface RegistrationComponentEntryPoint extends ActionNomenclatureDao {
}
