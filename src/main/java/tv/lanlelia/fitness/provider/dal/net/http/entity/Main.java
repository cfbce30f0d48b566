/*
 * Holds the home screen's list of modules. Each Module is a plain value class with getters only
 * and no setters.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home screen: its modules, shown in the cover flow.
 */
public class Main implements Serializable {

    private List<Module> moduleList;

    public List<Module> getModuleList() {
        return moduleList;
    }

    /**
     * One module: its name and English alias, the route link it opens, its cover image and tags.
     */
    public static class Module implements Serializable {
        /**
         * name and alias are separate fields, each read through its own getter.
         */
        private String name;
        private String alias;
        /**
         * The link string is handed out unchanged by getLink; the class does not check or parse
         * it.
         */
        private String link;
        private String imageUrl;
        /**
         * The tags are returned as the list itself through getTags, not as a copy made here.
         */
        private List<String> tags;

        public String getAlias() {
            return alias;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
