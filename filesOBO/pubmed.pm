
# Searches PubMed through the E-utilities and writes the records found, in MEDLINE layout, to
# pubmedCTX.txt in the working directory (an empty file when nothing is found). The program
# rewrites the $query line before each run. EUTILS_URL sets the E-utilities address; by
# default it is NCBI's, which needs IO::Socket::SSL for https.
use strict;
use warnings;
use Encode qw(decode);
use HTTP::Tiny;
my $query;
$query = 'seizures';
my $base = $ENV{EUTILS_URL} || 'https://eutils.ncbi.nlm.nih.gov/entrez/eutils/';
$base .= '/' unless $base =~ m{/$};
my $http = HTTP::Tiny->new;
# Spaces already stand as '+'; every other character outside the unreserved set is escaped.
(my $term = $query) =~ s/([^A-Za-z0-9+\-_.~])/sprintf('%%%02X', ord $1)/ge;
my $res = $http->get("${base}esearch.fcgi?db=pubmed&retmax=100&term=$term");
die "esearch: $res->{status} $res->{reason}\n" unless $res->{success};
my @ids = $res->{content} =~ m{<Id>(\d+)</Id>}g;
my $medline = '';
if (@ids) {
    $res = $http->get("${base}efetch.fcgi?db=pubmed&rettype=medline&retmode=text&id=" . join(',', @ids));
    die "efetch: $res->{status} $res->{reason}\n" unless $res->{success};
    $medline = decode('UTF-8', $res->{content});
}
# Written under another name first, so that pubmedCTX.txt appears only when it is complete.
open(my $out, '>', 'pubmedCTX.tmp') or die "pubmedCTX.tmp: $!\n";
print $out $medline;
close($out);
rename('pubmedCTX.tmp', 'pubmedCTX.txt') or die "pubmedCTX.txt: $!\n";