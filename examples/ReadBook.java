import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.meltatra.iabs.iabsapi.Book;
import com.meltatra.iabs.iabsapi.PStoreException;

/**
 * Reads the book XML file named on the command line and prints what Book makes of it.
 */
public class ReadBook {

	public static void main(String[] args) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(args[0])).getDocumentElement();
		try {
			Book book = new Book(root);
			System.out.println("id: " + book.getEntryID());
			System.out.println("display name: " + book.getDisplayName());
			System.out.println("type: " + book.getBookType());
			System.out.println("URL: " + book.getBookURL());
			System.out.println("remote URL: " + book.getBookRemoteURL());
			System.out.println("entries per page: " + book.getEntriesPerPage());
		} catch (PStoreException e) {
			System.out.println("reason: " + e.getReason());
			System.out.println("message: " + e.getMessage());
		}
	}// main
}// class ReadBook
