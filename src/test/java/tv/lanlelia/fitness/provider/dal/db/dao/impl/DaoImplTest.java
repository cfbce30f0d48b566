/*
 * Checks the user and download-entry DAOs against a real SQLite database under Robolectric. Each
 * test writes through one DAO, reads the row back by its key, and checks which fields the write
 * kept or changed.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.db.model.User;

/** The DAOs on the database MeiApplication opens at start (the guest's). */
@RunWith(RobolectricTestRunner.class)
public class DaoImplTest {

    @Test
    public void savedUserReadsBackAndUpdateUserChangesItsProfile() {
        UserDaoImpl dao = new UserDaoImpl();
        User user = new User(42L);
        user.setUniqueCode("code-42");
        user.setName("Ann");
        user.setToken("token-42");
        user.setExpired(1000L);
        dao.save(user);

        User changed = new User(42L);
        changed.setName("Bea");
        changed.setTutorNo("T9");
        changed.setExpired(2000L);
        // changed sets no token and no unique code, so the assertions below show that updateUser
        // overwrites name, tutor number and expiry but leaves those two columns as the first save
        // wrote them.
        dao.updateUser(changed);

        User stored = dao.findByUserId(42L);
        assertEquals("Bea", stored.getName());
        assertEquals("T9", stored.getTutorNo());
        assertEquals(Long.valueOf(2000L), stored.getExpired());
        assertEquals("token-42", stored.getToken());
        assertEquals("code-42", stored.getUniqueCode());
        // A user id that was never saved gives null, not an empty User.
        assertNull(dao.findByUserId(7L));
    }

    @Test
    public void downloadEntrySavedTwiceIsUpdatedInPlaceAndDeleted() {
        DownloadEntryDaoImpl dao = new DownloadEntryDaoImpl();
        FitDownloadEntry entry = new FitDownloadEntry();
        entry.setUrl("http://service.example/course/7.zip");
        entry.setZip(true);
        entry.setTotalLength(100);
        entry.setCurrentLength(10);
        dao.save(entry);
        entry.setCurrentLength(100);
        entry.setState(4);
        // The same object is saved a second time; the test expects this to update the row the
        // first save made, which findByFitId then finds by the entry's own id.
        dao.save(entry);

        FitDownloadEntry stored = dao.findByFitId(entry.getId());
        assertEquals(100, stored.getCurrentLength());
        assertEquals(4, stored.getState());
        assertTrue(stored.isZip());
        // After delete, the same id finds nothing.
        dao.delete(stored);
        assertNull(dao.findByFitId(entry.getId()));
    }
}
