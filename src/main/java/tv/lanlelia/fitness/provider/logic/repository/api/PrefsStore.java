/*
 * Contract for saving and reading the user id and unique code; PrefsStoreImpl implements it.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

public interface PrefsStore {

    void saveUserId(Long userId);

    void saveUniqueCode(String uniqueCode);

    Long getUserId();

    String getUniqueCode();

}
