package se.elnolia.cello.productinventory;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class limits the number of product inventory files in the
 * repository. If there are MAX_NO_OF_PI_FILES files or more, the
 * files with the oldest modification date are removed until one
 * less than that number remains.
 */
class FileGarbageCollector {
    
    /**
     * Example: a scan that finds 12 matching files deletes 12 - (10 - 1) = 3 of them, leaving 9.
     * Fewer than 10 leaves everything.
     */
    private static final int MAX_NO_OF_PI_FILES = 10;
    private static FileGarbageCollector theOneAndOnly = new FileGarbageCollector();
    
    private FileGarbageCollector() {
    }
    
    static FileGarbageCollector instance() {
        return theOneAndOnly;
    }
    
    /**
     * Clean will put a lock on the file repository and make
     * sure no other thread will remove files as long as the
     * protected parts is running.
     * @param The repository.
     */
    synchronized void clean(String repository) {
        // Delegates to the File overload. Both overloads lock the same instance, and the nested
        // call re-enters that lock.
        clean(new File(repository));
    }
    
    /**
     * Clean will put a lock on the file repository and make
     * sure no other thread will remove files as long as the
     * protected parts is running.
     * @param The repository.
     */
    synchronized void clean(File repository) {
        // Only names matching PIFilesFilter are counted or deleted. Other files in the repository
        // are never touched.
        File []tmp = repository.listFiles(new PIFilesFilter());
        
        if (tmp.length < MAX_NO_OF_PI_FILES) {
            return;
        }
        List files = new ArrayList();
        
        for (int i = 0; i < tmp.length; i++) {
            files.add(tmp[i]);
        }
        
        // sort the file list after modification date, oldest first
        Collections.sort(files, new FileDateComparator());
        
        // remove the oldest files
        int no = files.size() - (MAX_NO_OF_PI_FILES - 1);
        
        for (int i = 0; i < no; i++) {
            File file = (File) files.remove(0);
            file.delete();
        }
    }
    
    /**
     * FileDate comparator used by <code>Collections.sort</code>.
     */ 
    static class FileDateComparator implements Comparator, Serializable {
        
        public int compare(Object f1, Object f2) {
            // The long difference is reduced to its sign instead of being cast to int, since a
            // cast could truncate and flip the order.
            long diff = ((File) f1).lastModified() - ((File) f2).lastModified();
            return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
        }
        
        public boolean equals(Object obj) {
            return compare(this, obj) == 0 ? true : false;
        }
    }
    
    /**
     * Filter that skips all files except files starting with PI and 
     * ending with ".xml".
     */
    static class PIFilesFilter implements FilenameFilter {
        
        public boolean accept(File dir, String name) {
            // The match is case-sensitive: "pi1.xml" and "PI1.XML" are both ignored.
            if (name.startsWith("PI") && name.endsWith(".xml")) {
                return true;
            } else {
                return false;
            }
        }       
    }
}
